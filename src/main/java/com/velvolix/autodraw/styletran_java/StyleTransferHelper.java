/*
 * Runs style transfer on a Bitmap with two TensorFlow Lite interpreters that are loaded from
 * assets. The constructor builds both interpreters. If that fails, transfer tries again on each
 * call. The style image has to be set before transfer. Each run scales both images to their
 * model's input size, turns the style image into a bottleneck vector with the predict model, and
 * feeds the content together with that vector to the transfer model. It then turns the float
 * output into an ARGB bitmap and passes it to the listener with the elapsed time. Errors go to
 * onError, not to exceptions.
 */
package com.velvolix.autodraw.styletran_java;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Log;

import com.velvolix.autodraw.R;

import org.tensorflow.lite.DataType;
import org.tensorflow.lite.InterpreterApi;
import org.tensorflow.lite.support.common.ops.NormalizeOp;
import org.tensorflow.lite.support.image.ImageProcessor;
import org.tensorflow.lite.support.image.TensorImage;
import org.tensorflow.lite.support.image.ops.ResizeOp;
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Map;

/**
 * Arbitrary style transfer with two TensorFlow Lite models from assets: the predict model turns
 * the style image into a style vector, the transfer model paints the content image with it. The
 * model pair is "predict_NAME.tflite" and "transfer_NAME.tflite", NAME taken from
 * R.array.model_name_array at index currentModel. transfer runs on the caller's thread and reports
 * through the listener.
 */
public class StyleTransferHelper {
    private static final String TAG = "StyleTransferHelper";

    /**
     * These are the accepted values of currentDelegate. Any value other than GPU or NNAPI runs on
     * the CPU.
     */
    public static final int DELEGATE_CPU = 0;
    public static final int DELEGATE_GPU = 1;
    public static final int DELEGATE_NNAPI = 2;

    private final int numThreads;
    private final int currentDelegate;
    private final int currentModel;
    private final Context context;
    private final StyleTransferListener styleTransferListener;

    /**
     * These stay null until setupStyleTransfer succeeds. transfer checks them before each run.
     */
    private InterpreterApi interpreterPredict;
    private InterpreterApi interpreterTransform;
    private Bitmap styleImage;

    public StyleTransferHelper(int numThreads, int currentDelegate, int currentModel, Context context,
                               StyleTransferListener listener) {
        this.numThreads = numThreads;
        this.currentDelegate = currentDelegate;
        this.currentModel = currentModel;
        this.context = context;
        this.styleTransferListener = listener;
        // The listener is assigned before this call, because setup can report an error from inside
        // the constructor.
        setupStyleTransfer();
    }

    private boolean setupStyleTransfer() {
        InterpreterApi.Options options = new InterpreterApi.Options().setNumThreads(numThreads);
        if (currentDelegate == DELEGATE_GPU) {
            // No GPU delegate library is part of this app.
            styleTransferListener.onError("GPU is not supported on this device");
            // This returns false every time, so with GPU chosen, every call to transfer reports
            // this error again.
            return false;
        } else if (currentDelegate == DELEGATE_NNAPI) {
            options.setUseNNAPI(true);
        }
        // currentModel has to be a valid index into model_name_array. This lookup runs outside the
        // try, so a bad index is not caught by the catch below.
        String name = context.getResources().getStringArray(R.array.model_name_array)[currentModel];
        try {
            interpreterPredict = InterpreterApi.create(loadModel("predict_" + name + ".tflite"), options);
            interpreterTransform = InterpreterApi.create(loadModel("transfer_" + name + ".tflite"), options);
            return true;
        } catch (Exception e) {
            Log.e(TAG, "TFLite failed to load model with error: " + e.getMessage());
            styleTransferListener.onError("Style transfer failed to initialize. See error logs for details");
            return false;
        }
    }

    /**
     * The model file from assets in a direct buffer, as the interpreter wants it.
     */
    private ByteBuffer loadModel(String fileName) throws IOException {
        InputStream is = context.getAssets().open(fileName);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        // The stream is copied in chunks because an asset's full length is not known up front.
        while ((n = is.read(chunk)) > 0) {
            bytes.write(chunk, 0, n);
        }
        is.close();
        // The interpreter takes a direct buffer in native byte order. rewind sets the position
        // back to 0 after put, so the model is read from its first byte.
        ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.size()).order(ByteOrder.nativeOrder());
        buffer.put(bytes.toByteArray());
        buffer.rewind();
        return buffer;
    }

    public void setStyleImage(Bitmap bitmap) {
        styleImage = bitmap;
    }

    public void transfer(Bitmap bitmap) {
        // Setup is tried again here so that a failure in the constructor can recover later. It is
        // not tried again when setup succeeds.
        if (interpreterPredict == null || interpreterTransform == null) {
            if (!setupStyleTransfer()) {
                return;
            }
        }
        if (styleImage == null) {
            styleTransferListener.onError("Please select the style before run the transforming");
            return;
        }
        // The reported time covers preprocessing, both model runs and the building of the output
        // bitmap.
        long inferenceTime = SystemClock.uptimeMillis();
        int[] inputShape = interpreterTransform.getInputTensor(0).shape();
        int[] outputShape = interpreterTransform.getOutputTensor(0).shape();
        int[] styleShape = interpreterPredict.getInputTensor(0).shape();

        TensorImage content = processInput(bitmap, inputShape);
        TensorImage style = processInput(styleImage, styleShape);

        // The bottleneck is sized from the predict model's output shape, and then it becomes the
        // transfer model's second input.
        TensorBuffer bottleneck = TensorBuffer.createFixedSize(
                interpreterPredict.getOutputTensor(0).shape(), DataType.FLOAT32);
        interpreterPredict.run(style.getBuffer(), bottleneck.getBuffer());

        TensorBuffer output = TensorBuffer.createFixedSize(outputShape, DataType.FLOAT32);
        Map<Integer, Object> outputs = new HashMap<>();
        outputs.put(0, output.getBuffer());
        // The input order matters: the content image is input 0 and the style vector is input 1.
        // Output 0 is written into the output buffer.
        interpreterTransform.runForMultipleInputsOutputs(
                new Object[]{content.getBuffer(), bottleneck.getBuffer()}, outputs);

        Bitmap result = getOutputImage(output, outputShape);
        inferenceTime = SystemClock.uptimeMillis() - inferenceTime;
        styleTransferListener.onResult(result, inferenceTime);
    }

    /**
     * Scaled to the tensor's [1, height, width, 3] and normalised from 0..255 to 0..1.
     */
    private TensorImage processInput(Bitmap bitmap, int[] shape) {
        // ResizeOp takes height and then width, which are shape[1] and shape[2] of the [1, height,
        // width, 3] tensor. The aspect ratio is not kept.
        ImageProcessor processor = new ImageProcessor.Builder()
                .add(new ResizeOp(shape[1], shape[2], ResizeOp.ResizeMethod.BILINEAR))
                .add(new NormalizeOp(0f, 255f))
                .build();
        TensorImage image = new TensorImage(DataType.FLOAT32);
        image.load(bitmap);
        return processor.process(image);
    }

    /**
     * The floats are interleaved as r, g, b for each pixel, row by row, so pixel i takes values 3i
     * to 3i+2. The output is fully opaque.
     */
    private Bitmap getOutputImage(TensorBuffer output, int[] shape) {
        int height = shape[1];
        int width = shape[2];
        float[] values = output.getFloatArray();
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int r = channel(values[i * 3]);
            int g = channel(values[i * 3 + 1]);
            int b = channel(values[i * 3 + 2]);
            pixels[i] = 0xFF000000 | (r << 16) | (g << 8) | b;
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int channel(float v) {
        // For example, 0.5 gives 127.5, which rounds to 128. A value of −0.1 gives −25.5, which
        // rounds to −25 and is clamped to 0. A value of 1.2 is clamped to 255.
        return Math.max(0, Math.min(255, Math.round(v * 255)));
    }

    public interface StyleTransferListener {
        void onResult(Bitmap scaledStyleBitmap, long inferenceTime);

        void onError(String error);
    }
}
