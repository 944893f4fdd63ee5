/*
 * Smooths a bitmap's red, green and blue channels with a five-point cubic least-squares filter:
 * getBitmap unpacks each ARGB pixel into channel arrays, cubicSmooth5 smooths three of them, and
 * getBitmap clamps the results and repacks them.
 */
package com.velvolix.autodraw.bitmaputils;

import android.graphics.Bitmap;
import android.graphics.Color;

public class LeastSquareFilter {
	

	/**
	 * Alpha is kept unchanged. Red, green and blue are each smoothed as one long sequence in row
	 * order, so the last pixel of a row neighbours the first pixel of the next row, and limited
	 * to 0..255.
	 */
	public static Bitmap getBitmap(Bitmap bitmap){
		
		int width=bitmap.getWidth();
		int height=bitmap.getHeight();
		int [] dstpixels=new int[width*height];
		int [] pixels=new int[width*height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		
		int [] aoimg=new int[width*height];
		int [] roimg=new int[width*height];
		int [] goimg=new int[width*height];
		int [] boimg=new int[width*height];
		int [] rsimg=new int[width*height];
		int [] gsimg=new int[width*height];
		int [] bsimg=new int[width*height];
		
		
		for(int i=0;i<width*height;i++)
		{
			// The unsigned shift keeps alpha in 0..255.
			aoimg[i]=pixels[i]>>>24;
			roimg[i]=pixels[i]>>16 & 0xFF;
			goimg[i]=pixels[i]>>8 & 0xFF;
			boimg[i]=pixels[i]& 0xFF; 
		}
		
		cubicSmooth5(roimg,rsimg,width*height);
		cubicSmooth5(goimg,gsimg,width*height);
		cubicSmooth5(boimg,bsimg,width*height);
		
		for(int i=0;i<width*height;i++)
		{
			dstpixels[i]=Color.argb(aoimg[i], Math.min(255, Math.max(0, rsimg[i])),
					Math.min(255, Math.max(0, gsimg[i])), Math.min(255, Math.max(0, bsimg[i])));
		}
		
		return Bitmap.createBitmap(dstpixels, width, height, Bitmap.Config.ARGB_8888);
	}
	
	/**
	 * Each output is the centre value of a cubic fit over five samples; the two samples at each
	 * end use end-point fits, so no index outside 0..len-1 is read, and inputs shorter than five
	 * samples are copied unchanged. Every set of weights sums to one, so a constant input is kept.
	 */
	static void cubicSmooth5(int []img,int []img_smooth,int len)
	{
	    if(len>=5)
	    {
	        img_smooth[0]=(int)((69*img[0]+4*img[1]-6*img[2]+4*img[3]-img[4])/70.0);
	        img_smooth[1]=(int)((2*img[0]+27*img[1]+12*img[2]-8*img[3]+2*img[4])/35.0);

	        for(int i=2;i<=len-3;i++)
	        {
	            // The result can fall outside 0..255: 255 two places ahead and zeros elsewhere
	            // give -765/35, which truncates to -21.
	            img_smooth[i]=(int)((-3*(img[i-2]+img[i+2])+12*(img[i-1]+img[i+1])+17*img[i])/35.0);
	        }

	        img_smooth[len-2]=(int)((2*img[len-5]-8*img[len-4]+12*img[len-3]+27*img[len-2]+2*img[len-1])/35.0);
	        img_smooth[len-1]=(int)((-img[len-5]+4*img[len-4]-6*img[len-3]+4*img[len-2]+69*img[len-1])/70.0);
	    }
	    else
	    {
	        for(int i=0;i<=len-1;i++)
	            img_smooth[i]=img[i];
	    }

	}

}
