/*
 * Turns encoded image bytes into a rotated Bitmap and publishes it through a SingleLiveEvent, and
 * holds the default thread count, delegate and model index for style transfer.
 */
package com.velvolix.autodraw.styletran_java;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.lifecycle.ViewModel;

import java.nio.ByteBuffer;

public class MainViewModel extends ViewModel {

    private final SingleLiveEvent<Bitmap> _inputBitmap = new SingleLiveEvent<>();

    public int defaultModelNumThreads = 2;
    public int defaultModelDelegate = StyleTransferHelper.DELEGATE_CPU;
    public int defaultModel = 0;

    public SingleLiveEvent<Bitmap> getInputBitmap() {
        return _inputBitmap;
    }

    public void setInputImage(ByteBuffer buffer,int rotation) {
        // Reads capacity bytes from the buffer's current position, so the buffer must sit at
        // position 0 with limit equal to capacity, or get throws BufferUnderflowException.
        int len = buffer.capacity();
        byte[] bs = new byte[len];
        buffer.get(bs);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bs,0,len,null);
        Matrix m = new Matrix();
        m.postRotate(rotation);
        // Rotation is in degrees; 90 turns a 640 x 480 image into 480 x 640, with filtering on.
        bitmap = Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(),bitmap.getHeight(),m,true);
        // postValue lets this be called from a background thread.
        _inputBitmap.postValue(bitmap);
    }

    public Bitmap getInputBitmapValue(){
        return _inputBitmap.getValue();
    }
}
