/*
 * Smears a bitmap's colours along a fixed saddle-shaped vector field centred on the image,
 * producing a line integral convolution image. makeLICImage reads the pixels into a row-major int
 * array and builds a field of two floats per pixel at (y*width+x)*2 with SyntheszSaddle and then
 * NormalizVectrs. It passes both to FastFlowImagingLIC, which writes averaged ARGB ints that
 * become the result bitmap. FlowImagingLIC and FlowImagingLIC1 trace the same field one cell
 * crossing at a time and weight single texture values by streamline length, using the ramp tables
 * from GenBoxFiltrLUT. The fields are tuning constants that these tracers read.
 */
package com.velvolix.autodraw.bitmaputils;

import android.graphics.Bitmap;
import android.util.Log;

import java.util.Random;

public class LICUtil  {

    int SQUARE_FLOW_FIELD_SZ =400;
    /**
     * Length of the two weight tables; the tracers scale streamline length by
     * (DISCRETE_FILTER_SIZE - 1) / filter_length, so a full-length streamline indexes the last
     * entry, 2047.
     */
    int DISCRETE_FILTER_SIZE=2048;
    /**
     * Streamline length in pixels in each direction that makeLICImage passes on; with the
     * one-third-pixel step of FastFlowImagingLIC it gives 96 steps each way.
     */
    float LOWPASS_FILTR_LENGTH=32.0f;
    /**
     * Cell-exit distance the tracers start from; it is kept when neither flow component passes
     * VECTOR_COMPONENT_MIN, and the filter-length cap then shortens the step.
     */
    float LINE_SQUARE_CLIP_MAX=100000.0f;
    /**
     * Components whose magnitude is at or below this are left out of the cell-exit distance, so
     * near-zero divisors never yield huge or infinite lengths.
     */
    float VECTOR_COMPONENT_MIN=0.05f;

	
		/**
		 * The output has the input's size. Each channel of an output pixel is the average of that
		 * channel of the input pixels along the streamline.
		 */
		public Bitmap makeLICImage(Bitmap bitmap) {
			
			int width=bitmap.getWidth();
			int height=bitmap.getHeight();
			Bitmap bitmap2=Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			
	    	float[] flowField								=new float[width*height*2];;
			float []	forwardIntegrallUT			=new float[DISCRETE_FILTER_SIZE];
			float []	backwardIntegrallUT			=new float[DISCRETE_FILTER_SIZE];
			int	[]	fieldValue=new int[width*height];
			int []	textureData			=new int[width*height];
			
			// Pixels arrive as packed ARGB ints in row order, which FastFlowImagingLIC splits into
			// channels.
			bitmap.getPixels(textureData, 0, width, 0, 0, width, height);

	    	// SyntheszSaddle already divides by length, so NormalizVectrs changes unit vectors
	    	// only by rounding and keeps the centre's zero vectors at zero.
	    	SyntheszSaddle(width,height,flowField);
			NormalizVectrs(width, height, flowField);


	    	GenBoxFiltrLUT	(DISCRETE_FILTER_SIZE,forwardIntegrallUT,backwardIntegrallUT);

			
			// Writes one packed ARGB int per pixel into fieldValue, which then becomes the
			// result's pixels.
			FastFlowImagingLIC(width, height, flowField, textureData, fieldValue, LOWPASS_FILTR_LENGTH);
			
			bitmap2.setPixels(fieldValue, 0, width, 0, 0, width, height);


			return bitmap2;
		}

		
		
		/**
		 * Stores two floats per pixel at (y*width + x)*2, row by row as the tracing reads them,
		 * with direction (0.5 - x/width, y/height
		 * - 0.5). For example, corner (0,0) gives (0.5,-0.5), which normalizes to about
		 * (0.707,-0.707).
		 */
		void	SyntheszSaddle	(int width, int height,	 float[]flowField2)
		{

			// Columns are the outer loop, but the write index is row-major, so the visiting order
			// does not change the result.
			for(int x=0;x<width;x++)
				for(int y=0;y<height;y++)
				{
					float vx = -(float)x / width + 0.5f;
					float vy = (float)y / height - 0.5f;
					float rad = (float) Math.sqrt(vx*vx+vy*vy);

					// vectors too close to the centre are set to zero
					float invRad;
					// Besides the centre, this zero vector matters to the tracers: FlowImagingLIC
					// stops a streamline there, while FastFlowImagingLIC leaves the point in
					// place.
					if (rad < .001f) invRad	= 0.0f;
					else invRad = 1.0f / rad;
					flowField2[(y*width + x)*2+0] =  vx*invRad;
					flowField2[(y*width + x)*2+1] =  vy*invRad;
					
				}
		}
		
		/**
		 * Scales each stored vector to unit length in place, using the same (i*width+j)*2 layout;
		 * a zero vector gets a factor of zero instead of a division by zero. Example: (3,4) has
		 * r=5 and becomes (0.6,0.8).
		 */
		void NormalizVectrs (int width, int height,	 float[]flowField2)
		{
			for (int i=0; i<height; ++i)
				for (int j=0; j<width; ++j)
				{
					// Shift binds looser than addition, so this is (i*width+j)*2, the first of the
					// pixel's two floats.
					int k = i*width+j << 1;

					float r =  (float) Math.sqrt(flowField2[k]*flowField2[k]+flowField2[k+1]*flowField2[k+1]);
					float a,b;
					if (r != 0)
					{
						a = 1 / r;
						b = 1 / r;
					}
					else
						a = b = 0;
					flowField2[k+0] *= a;
					flowField2[k+1] *= b;
				}
		}

		
		 
		/**
		 * Sets each entry to the sum of the low two bytes of a random non-negative int, wrapped to
		 * 0..255: num=0x01FF gives 0xFF+0x01=0x100, which masks to 0.
		 */
		void MakeWhiteNoise	(int width,	 int height,int[]textureData2)
		{
			Random random=new Random();

		    for (int i=0; i<height; ++i)
		        for (int j=0; j<width; ++j)
		    {
		    	{
					int num=(random.nextInt(Integer.MAX_VALUE));
					textureData2[i*width+j]=((num&0x000000ff)+((num&0x0000ff00)>>8))&0x000000ff;
		    	}
		    }

		}
		
		/**
		 * Writes the value i at index i of both tables, the running integral of a box kernel, so
		 * the weight accumulated at a given streamline length grows linearly and each segment's
		 * weight is proportional to its length.
		 */
		void	GenBoxFiltrLUT	(int dstFltrSz,	 float[]fwInstrt2D, float[]bkInstrt2D)
		{
			for	(int i=0; i<dstFltrSz; ++i)
			{
				fwInstrt2D[i] =	bkInstrt2D[i] = i;
			}
		}
		
		
		
		/**
		 * For each pixel, traces from the pixel centre with the flow (stream 0) and against it
		 * (stream 1), one cell crossing per step, and stores the weighted mean of the texture
		 * values sampled along the way, clamped to 0..255. A stream ends at filter_length, at a
		 * zero vector, when the next point leaves the image, or after maxIterationsN steps;
		 * iterationsN is reset after each stream, so the cap applies per direction.
		 */
		void FlowImagingLIC(int width, int height, float[] flowField2, int[] textureData2, int[] fieldValue2, float[] forwardIntegrallUT, float[] backwardIntegrallUT, float filter_length) {
		    float weightBuffB[] = new float[2];
		    float texVal = 0.f;
		    float voltBuff[] = new float[2];

		    float maxFilterLength = filter_length;
		    // Step cap per direction: three steps per unit of length, which is 96 for length 32,
		    // so a stream with many short cell crossings still ends.
		    int maxIterationsN = (int) (maxFilterLength * 3);
		    float integrStep;

		    float segmentID2ClampF, segmentID2ClampD, segmentHlnth;
		    float clipedOutOfImgSquare;

		    float flow[] = new float[4];
		    float noiseVol = 0.f;


		    // Maps a length in 0..filter_length to a table index in 0..DISCRETE_FILTER_SIZE-1; for
		    // length 32 the factor is 2047/32, about 63.97.
		    float filterLenFlowSampleStep = (float) (DISCRETE_FILTER_SIZE - 1) / filter_length;

		    int iterationsN = 0;
		    for (int i = 0; i < height; i++) {
		    for (int j = 0; j < width; j++) {
		    int k = width * i + j;

		    iterationsN = 0;

		    voltBuff[0] = voltBuff[1] = 0.0f;
		    weightBuffB[0] = weightBuffB[1] = 0.0f;

		        // stream 0 follows the flow, stream 1 goes against it
		        for (int currFlwStrim = 0; currFlwStrim < 2; ++currFlwStrim) {

		            // Each direction starts again at the pixel centre; D is the row coordinate and
		            // F the column.
		            segmentID2ClampD = i + 0.5f;
		            segmentID2ClampF = j + 0.5f;

		            float currFltLen = 0.f;

		            for (
		                    ; (currFltLen < filter_length) && (iterationsN < maxIterationsN); ++iterationsN) {
		                int k2 = 0;
		                switch (currFlwStrim) {
		                    // No clamp is needed: a point is only moved after the bounds check at
		                    // the end of a step, so it always stays inside the image.
		                    case 0: k2 = ((int) segmentID2ClampD * width + (int) segmentID2ClampF) << 1; break;
		                    case 1: k2 = ((int) segmentID2ClampD * width + (int) segmentID2ClampF)<<1; break;
		                }

		                flow[0] = flowField2[k2 + 0];
		                flow[1] = flowField2[k2 + 1];

		                // A zero vector on the first step gives this direction weight 1 and value
		                // 0, so a pixel where both directions stop at once divides 0 by 2 and
		                // becomes 0 instead of 0/0; a zero vector on a later step keeps what has
		                // already been summed.
		                if (flow[0] == 0.f && flow[1] == 0.f) {
		                    if (iterationsN == 0) {
		                        voltBuff[currFlwStrim] = 0.0f;
		                        weightBuffB[currFlwStrim] = 1.f;
		                    } else {
		                        voltBuff[currFlwStrim] = voltBuff[currFlwStrim];
		                        weightBuffB[currFlwStrim] = weightBuffB[currFlwStrim];
		                    }
		                    break;
		                }
		                // Stream 1 walks the negated vector, tracing the same streamline
		                // backwards.
		                if (currFlwStrim != 0) {
		                    flow[0] = -flow[0];
		                    flow[1] = -flow[1];
		                }

		                // distance along the flow to the border of the current cell
		                segmentHlnth = LINE_SQUARE_CLIP_MAX;
		                if (flow[0] < -VECTOR_COMPONENT_MIN) {
		                    // Example: at F=3.5 with flow[0]=-0.5, this is (3-3.5)/-0.5 = 1, the
		                    // distance until the column coordinate reaches 3.
		                    clipedOutOfImgSquare = ((int) segmentID2ClampF - segmentID2ClampF) / flow[0];
		                    segmentHlnth = clipedOutOfImgSquare < segmentHlnth ? clipedOutOfImgSquare : segmentHlnth;
		                }
		                if (flow[0] > VECTOR_COMPONENT_MIN) {
		                    // Example: at F=3.5 with flow[0]=0.5, the numerator is (int)5.0 - 3.5
		                    // = 1.5, which gives 3.
		                    clipedOutOfImgSquare = ((int) (segmentID2ClampF + 1.5f) - segmentID2ClampF) / flow[0];
		                    segmentHlnth = clipedOutOfImgSquare < segmentHlnth ? clipedOutOfImgSquare : segmentHlnth;
		                }
		                if (flow[1] < -VECTOR_COMPONENT_MIN) {
		                    clipedOutOfImgSquare = ((int) segmentID2ClampD - segmentID2ClampD) / flow[1];
		                    segmentHlnth = clipedOutOfImgSquare < segmentHlnth ? clipedOutOfImgSquare : segmentHlnth;
		                }
		                if (flow[1] > VECTOR_COMPONENT_MIN) {
		                    clipedOutOfImgSquare = ((int) (segmentID2ClampD + 1.5f) - segmentID2ClampD) / flow[1];
		                    segmentHlnth = clipedOutOfImgSquare < segmentHlnth ? clipedOutOfImgSquare : segmentHlnth;
		                }
		                float nextFltLen = currFltLen + segmentHlnth;
		                // The extra 0.0004 carries the point just past the crossing, so truncation
		                // places it in the next cell instead of on the border.
		                integrStep = segmentHlnth + 0.0004f;
		                // The last step is cut to what remains of filter_length, and currFltLen is
		                // set to that length; this ends the loop and keeps the table index at most
		                // 2047.
		                if (nextFltLen > maxFilterLength) {
		                    integrStep = maxFilterLength - currFltLen;
		                    currFltLen = maxFilterLength;
		                } else
		                    currFltLen = nextFltLen;
		                float nextF = segmentID2ClampF + flow[0] * integrStep;
		                float nextD = segmentID2ClampD + flow[1] * integrStep;
		                // Reads the cumulative weight at the new length; the lines below turn it
		                // into this segment's increment.
		                float weightF = currFlwStrim == 0 ?
		                        (forwardIntegrallUT[(int) ((currFltLen * filterLenFlowSampleStep))]) :
		                        (backwardIntegrallUT[(int) ((currFltLen * filterLenFlowSampleStep))]);

		                // sample the texture at the midpoint of the segment
		                float midF = (segmentID2ClampF + nextF) * 0.5f;
		                float midD = (segmentID2ClampD + nextD) * 0.5f;
		                midD = midD >= height ? height - 1 : midD;
		                midF = midD == height - 1 ? (midF >= width ? (width - 1) : midF) : midF;
		                noiseVol = textureData2[(int) midD * width + (int) midF];

		                // Subtracting the weight already summed leaves this segment's weight
		                // alone, and adding it back makes weightBuffB equal the table value.
		                // Example with length 32: going from length 1 to 1.5 reads indices 63 and
		                // 95, so the segment adds 32 times its texel.
		                weightF -= weightBuffB[currFlwStrim];
		                weightBuffB[currFlwStrim] += weightF;
		                voltBuff[currFlwStrim] += (noiseVol) * weightF;
		                // The segment that crosses out of the image has already been summed; only
		                // the steps after it are dropped.
		                if (nextF < 0 || nextF >= width ||
		                        nextD < 0 || nextD >= height )
		                    break;
		                segmentID2ClampF = nextF;
		                segmentID2ClampD = nextD;
		            }
		            iterationsN = 0;
		        }

		        texVal = ((voltBuff[0] + voltBuff[1]) / (weightBuffB[0] + weightBuffB[1]));
		        // Writes one log line per pixel.
		        Log.i("xcf", "------------texVal:" + texVal);
		        if (texVal < 0) texVal = 0;
		        if (texVal > 255) texVal = 255;

		                fieldValue2[k] = (int) texVal;
		            }
		        }

	  }


		
		
		/**
		 * Same tracing as FlowImagingLIC; the midpoint sample is clamped into the image.
		 */
		void	FlowImagingLIC1(int width,int height, float[]flowField2, int[]textureData2, int[]fieldValue2,float[] forwardIntegrallUT,float[] backwardIntegrallUT,
						float filter_length)
		{
		        float[] voltBuff = new float[2];
		    	 float[]	weightBuffB = new float[2];

				float maxFilterLenght=filter_length;
				
		        int  maxIterationsN = (int)(maxFilterLenght*3);
		        float[] flow = new float[4];

		       float integrStep;

		       float segmentID2ClampF, segmentID2ClampD, segmentHlnth;
		       float clipedOutOfImgSquare;

		       float noiseVol = 0.0f;
		       int idx;

		       float filterLenFlowSampleStep;
		       filterLenFlowSampleStep = (float)(DISCRETE_FILTER_SIZE-1) / filter_length;

		       float texVal;
		       int iterationsN;


		       for (int i = 0; i < height; i++)
		           for (int j = 0; j < width; j++)
		           {
		               int k = i * width + j;
		               // iterationsN counts the steps within one direction; it is reset here and
		               // again after each stream.
		               iterationsN = 0;

		               weightBuffB[0] = weightBuffB[1] = 0.0f;
		               voltBuff[0] = voltBuff[1] = 0.0f;


		               // stream 0 follows the flow, stream 1 goes against it
		               for (int currFlwStrim = 0; currFlwStrim < 2; ++currFlwStrim)
		               {
		                   segmentID2ClampF = j + 0.5f;
		                   segmentID2ClampD = i + 0.5f;

		                   float currFltLen = 0.f;

		                   for ( ; (currFltLen < maxFilterLenght) && (iterationsN < maxIterationsN); ++iterationsN)
		                   {
		                       // The bounds check at the end of each step keeps the point inside
		                       // the image, so this index needs no clamp.
		                       idx = ((int)segmentID2ClampD*width + (int)segmentID2ClampF)<<1;

		                       flow[0] = flowField2[idx + 0];
		                       flow[1] = flowField2[idx + 1];

		                       if (flow[0] == 0.f && flow[1] == 0.f)
		                       {
		                           if (iterationsN == 0)
		                           {
		                               voltBuff[currFlwStrim]    = 0.0f;
		                               weightBuffB[currFlwStrim] = 1.f;
		                           }
		                           else
		                           {
		                           voltBuff[currFlwStrim]    = voltBuff[currFlwStrim];
		                           weightBuffB[currFlwStrim] = weightBuffB[currFlwStrim];

		                           }
		                           break;
		                       }

		                       if (currFlwStrim != 0) { flow[0] = -flow[0]; flow[1] = -flow[1]; }

		                       // distance along the flow to the border of the current cell
		                       segmentHlnth = LINE_SQUARE_CLIP_MAX;
		                       if (flow[0] < -VECTOR_COMPONENT_MIN)
		                       {
		                           clipedOutOfImgSquare = ((int)segmentID2ClampF - segmentID2ClampF) / flow[0];
		                           segmentHlnth = clipedOutOfImgSquare < segmentHlnth ? clipedOutOfImgSquare : segmentHlnth;

		                       }
		                       if (flow[0] > VECTOR_COMPONENT_MIN)
		                       {
		                           clipedOutOfImgSquare = ((int)(segmentID2ClampF + 1.5f) - segmentID2ClampF) / flow[0];
		                           segmentHlnth = clipedOutOfImgSquare < segmentHlnth ? clipedOutOfImgSquare : segmentHlnth;
		                       }
		                       if (flow[1] < -VECTOR_COMPONENT_MIN)
		                       {
		                           clipedOutOfImgSquare = ((int)segmentID2ClampD - segmentID2ClampD) / flow[1];
		                           segmentHlnth = clipedOutOfImgSquare < segmentHlnth ? clipedOutOfImgSquare : segmentHlnth;

		                       }
		                       if (flow[1] > VECTOR_COMPONENT_MIN)
		                       {
		                           clipedOutOfImgSquare = ((int)(segmentID2ClampD + 1.5f) - segmentID2ClampD) / flow[1];
		                           segmentHlnth = clipedOutOfImgSquare < segmentHlnth ? clipedOutOfImgSquare : segmentHlnth;
		                       }



		                       float nextFltLen = currFltLen + segmentHlnth;
		                       integrStep = segmentHlnth+0.0004f;
		                       if (nextFltLen > maxFilterLenght)
		                       {

		                           integrStep = maxFilterLenght - currFltLen;
		                           currFltLen = maxFilterLenght;
		                       }
		                       else
		                           currFltLen = nextFltLen;

		                  
		                           float nextF = segmentID2ClampF + flow[0] * integrStep;
		                           float nextD = segmentID2ClampD + flow[1] * integrStep;

		                       // sample the texture at the midpoint of the segment
		                       noiseVol = textureData2[IM_ClampI((int)((segmentID2ClampD + nextD)*0.5f), 0, height - 1) * width + IM_ClampI((int)((segmentID2ClampF + nextF)*0.5f), 0, width - 1)];

		                      
		                       float weightF = currFlwStrim == 0 ?
		                               (forwardIntegrallUT[(int) (((currFltLen ) *filterLenFlowSampleStep ))]):
		                       (backwardIntegrallUT[(int)	((( currFltLen ) *filterLenFlowSampleStep ))]);
		                     

		                       weightF -= weightBuffB[currFlwStrim];
		                       weightBuffB[currFlwStrim] += weightF;
		                       voltBuff[currFlwStrim]    += noiseVol*weightF;
		                   if (nextF < 0 || nextF >= width || nextD < 0 || nextD >= height)
		                       break;
		                   segmentID2ClampF = nextF;
		                   segmentID2ClampD = nextD;
		                   }

		              
		                 iterationsN = 0;
					}



		           
				     // Same weighted mean as FlowImagingLIC, but with no log output.
				     texVal = ((voltBuff[0]+voltBuff[1]	) / (weightBuffB[0]+weightBuffB[1]	));
		  		  
		      if (texVal < 0) texVal = 0;
		       if (texVal > 255) texVal = 255;

		       fieldValue2[k] = (int)(texVal);
		   }
			
	  }
		
		 // Traces the streamline forward and backward from each pixel and averages the texture along it.
		 void	FastFlowImagingLIC(int width,int height, float[]flowField2, int[]textureData2, int[]fieldValue2, 
				 float filter_length)
	       {
	            // Number of one-third-pixel steps each way: 32/0.333333 truncates to 96. Lengths
	            // below one third would give 0, so the next line raises that to 1, which also
	            // keeps iter2 from being zero.
	            int iter = (int) (filter_length / 0.333333f);
	            int iter2 = 0;
                  iter=iter<=0?1:iter;

		           // Each step takes one sample forward and one backward, so each pixel averages
		           // iter2 samples.
		           iter2=iter<<1;
	            for (int i = 0; i < height; i++)
	                for (int j = 0; j < width; j++)
	                {
	                    int texOff = i*width + j;

	                    // Summed per channel: alpha, red, green, blue.
	                    int[] luminance = new int[4];

	                    float segmentID2ClampF = (j +0.5f), segmentID2ClampD = (i +0.5f);

	                    // last1 is the backward point; both points begin at the pixel centre.
	                    float last1Coord0 = segmentID2ClampF, last1Coord1 = segmentID2ClampD;

	                    for (int currFlwStrim = 0; currFlwStrim < iter; ++currFlwStrim)
	                    {
	                        // Lookups clamp both points to the border, so a point that leaves the
	                        // image keeps reading edge cells; the shift binds looser than +,
	                        // giving (row*width+col)*2.
	                        int idx = IM_ClampI((int)segmentID2ClampD, 0, height - 1)*width + IM_ClampI((int)segmentID2ClampF, 0, width - 1) << 1;
	                        int idxBack = IM_ClampI((int)last1Coord1, 0, height - 1)*width + IM_ClampI((int)last1Coord0, 0, width - 1) << 1;

	                        // Each point moves by the vector of its own cell: a unit vector
	                        // advances one third of a pixel, and a zero vector leaves the point
	                        // where it is, so it samples the same pixel again.
	                        segmentID2ClampF += flowField2[idx + 0]*0.333333f;
	                        segmentID2ClampD += flowField2[idx + 1]*0.333333f;

	                        // The backward point subtracts its vector, walking against the flow.
	                        last1Coord0 -= flowField2[idxBack + 0]*0.333333f;
	                        last1Coord1 -= flowField2[idxBack + 1]*0.333333f;

	                        int idx2 = IM_ClampI((int)segmentID2ClampD, 0, height - 1)*width + IM_ClampI((int)segmentID2ClampF, 0, width - 1);
	                        int idx2Back = IM_ClampI((int)last1Coord1, 0, height - 1)*width + IM_ClampI((int)last1Coord0, 0, width - 1);

	                        for (int c = 0; c < 4; c++) {
	                            // For c = 0..3 the shifts are 24, 16, 8 and 0, taking alpha, red,
	                            // green and blue; with 96 steps each sum is at most 192*255 =
	                            // 48960.
	                            luminance[c] += (textureData2[idx2] >>> (24 - 8 * c) & 0xFF) + (textureData2[idx2Back] >>> (24 - 8 * c) & 0xFF);
	                        }
	                    }

	                    // The starting pixel itself is never sampled, and integer division
	                    // truncates each channel's average.
	                    fieldValue2[texOff] = luminance[0] / iter2 << 24 | luminance[1] / iter2 << 16
	                            | luminance[2] / iter2 << 8 | luminance[3] / iter2;
	                }


	       }


	
		  void	WriteImage2PPM (int width,int height,int[]imageData2, int[]textureData2)
	        {
	        }	
		  

			/**
			 * Returns value limited to min..max; min is tested first.
			 */
			private int IM_ClampI(int value, int min, int max) {
		           if (value < min) return min;
		           if (value > max) return max;
		           return value;
			}
		
		
	
}
