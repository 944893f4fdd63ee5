package org.tensorflow.lite;

import org.tensorflow.lite.nnapi.NnApiDelegate;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the TensorFlow Lite runtime (org.tensorflow:tensorflow-lite), whose native library
 * does not load on this JVM. TensorFlowLite finds this class by name, as it finds the real
 * runtime's factory, so InterpreterApi.create gives a StyleInterpreter. It runs no neural network
 * and holds no fixed image: it reads only the placeholder model files in src/main/assets
 * (predict_float16.tflite, transfer_float16.tflite: text lines role=, input0=, output0=, ...)
 * and computes its output from the inputs it is given:
 * - role=predict: the style vector of the style image, its mean and deviation per colour channel;
 * - role=transfer: the content image with its colours moved to the style's mean and deviation,
 *   reduced to 8 levels a channel for a painted look.
 * Tensors are FLOAT32, passed as ByteBuffers in native order.
 */
public class InterpreterFactoryImpl implements InterpreterFactoryApi {

    /**
     * Options such as thread count and delegates are ignored here, which the real factory applies;
     * the file is read whole as text, not memory-mapped.
     */
    @Override
    public InterpreterApi create(File modelFile, InterpreterApi.Options options) {
        try {
            return new StyleInterpreter(Files.readAllBytes(modelFile.toPath()));
        } catch (IOException e) {
            throw new IllegalArgumentException("Cannot read model " + modelFile, e);
        }
    }

    /**
     * Any buffer is copied and accepted here, unlike the real runtime, which throws for a buffer
     * that is neither direct nor memory-mapped.
     */
    @Override
    public InterpreterApi create(ByteBuffer byteBuffer, InterpreterApi.Options options) {
        ByteBuffer b = byteBuffer.duplicate();
        b.rewind();
        byte[] bytes = new byte[b.remaining()];
        b.get(bytes);
        return new StyleInterpreter(bytes);
    }

    @Override
    public String runtimeVersion() {
        // Fixed text here; the real runtime reports its own version.
        return "stand-in";
    }

    @Override
    public String schemaVersion() {
        return "3";
    }

    @Override
    public NnApiDelegate.PrivateInterface createNnApiDelegateImpl(NnApiDelegate.Options options) {
        // Always throws here, where the real runtime builds an NNAPI delegate.
        throw new UnsupportedOperationException("No NNAPI in the stand-in runtime");
    }

    static class StyleInterpreter implements InterpreterApi {
        private final String role;
        private final List<StandInTensor> inputs = new ArrayList<>();
        private final List<StandInTensor> outputs = new ArrayList<>();
        private Long lastNanos;

        StyleInterpreter(byte[] model) {
            Map<String, String> keys = new HashMap<>();
            for (String line : new String(model, StandardCharsets.UTF_8).split("\n")) {
                int eq = line.indexOf('=');
                if (!line.startsWith("#") && eq > 0) {
                    keys.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
                }
            }
            role = keys.get("role");
            if (!"predict".equals(role) && !"transfer".equals(role)) {
                throw new IllegalArgumentException("Not a stand-in style model");
            }
            for (int i = 0; keys.containsKey("input" + i); i++) {
                inputs.add(new StandInTensor(i, "input" + i, parse(keys.get("input" + i))));
            }
            for (int i = 0; keys.containsKey("output" + i); i++) {
                outputs.add(new StandInTensor(i, "output" + i, parse(keys.get("output" + i))));
            }
        }

        private static int[] parse(String dims) {
            String[] parts = dims.split(",");
            int[] shape = new int[parts.length];
            for (int i = 0; i < parts.length; i++) {
                shape[i] = Integer.parseInt(parts[i].trim());
            }
            return shape;
        }

        private static FloatBuffer floats(Object o) {
            ByteBuffer b = ((ByteBuffer) o).duplicate().order(ByteOrder.nativeOrder());
            b.rewind();
            return b.asFloatBuffer();
        }

        @Override
        public void run(Object input, Object output) {
            Map<Integer, Object> out = new HashMap<>();
            out.put(0, output);
            runForMultipleInputsOutputs(new Object[]{input}, out);
        }

        @Override
        public void runForMultipleInputsOutputs(Object[] in, Map<Integer, Object> out) {
            long start = System.nanoTime();
            FloatBuffer result = floats(out.get(0));
            if ("predict".equals(role)) {
                float[] stats = channelStats(floats(in[0]), inputs.get(0).numElements() / 3);
                for (int i = 0; i < stats.length && i < result.capacity(); i++) {
                    result.put(i, stats[i]);
                }
            } else {
                FloatBuffer content = floats(in[0]);
                FloatBuffer style = floats(in[1]);
                int n = inputs.get(0).numElements() / 3;
                float[] own = channelStats(content, n);
                for (int p = 0; p < n; p++) {
                    for (int c = 0; c < 3; c++) {
                        float mean = style.get(c);
                        float dev = style.get(3 + c);
                        // A flat style keeps the content's own contrast around the style colour.
                        float scale = dev > 0.02f ? dev / Math.max(own[3 + c], 0.001f) : 1f;
                        float v = mean + (content.get(p * 3 + c) - own[c]) * scale;
                        v = Math.round(Math.max(0f, Math.min(1f, v)) * 7) / 7f;
                        result.put(p * 3 + c, v);
                    }
                }
            }
            lastNanos = System.nanoTime() - start;
        }

        /**
         * Mean of each channel, then the standard deviation of each, over n RGB pixels.
         */
        private static float[] channelStats(FloatBuffer pixels, int n) {
            double[] sum = new double[3];
            double[] sq = new double[3];
            for (int p = 0; p < n; p++) {
                for (int c = 0; c < 3; c++) {
                    float v = pixels.get(p * 3 + c);
                    sum[c] += v;
                    sq[c] += v * v;
                }
            }
            float[] stats = new float[6];
            for (int c = 0; c < 3; c++) {
                double mean = sum[c] / n;
                stats[c] = (float) mean;
                stats[3 + c] = (float) Math.sqrt(Math.max(0, sq[c] / n - mean * mean));
            }
            return stats;
        }

        @Override
        public void allocateTensors() {
        }

        @Override
        public void resizeInput(int idx, int[] dims) {
            inputs.set(idx, new StandInTensor(idx, "input" + idx, dims));
        }

        @Override
        public void resizeInput(int idx, int[] dims, boolean strict) {
            resizeInput(idx, dims);
        }

        @Override
        public int getInputTensorCount() {
            return inputs.size();
        }

        @Override
        public int getInputIndex(String opName) {
            for (StandInTensor t : inputs) {
                if (t.name().equals(opName)) {
                    return t.index();
                }
            }
            throw new IllegalArgumentException("No input " + opName);
        }

        @Override
        public Tensor getInputTensor(int inputIndex) {
            return inputs.get(inputIndex);
        }

        @Override
        public int getOutputTensorCount() {
            return outputs.size();
        }

        @Override
        public int getOutputIndex(String opName) {
            for (StandInTensor t : outputs) {
                if (t.name().equals(opName)) {
                    return t.index();
                }
            }
            throw new IllegalArgumentException("No output " + opName);
        }

        @Override
        public Tensor getOutputTensor(int outputIndex) {
            return outputs.get(outputIndex);
        }

        @Override
        public Long getLastNativeInferenceDurationNanoseconds() {
            return lastNanos;
        }

        @Override
        public void close() {
        }
    }

    static class StandInTensor implements Tensor {
        private final int index;
        private final String name;
        private final int[] shape;

        StandInTensor(int index, String name, int[] shape) {
            this.index = index;
            this.name = name;
            this.shape = shape;
        }

        @Override
        public DataType dataType() {
            return DataType.FLOAT32;
        }

        @Override
        public int numDimensions() {
            return shape.length;
        }

        @Override
        public int numBytes() {
            return numElements() * 4;
        }

        @Override
        public int numElements() {
            int n = 1;
            for (int d : shape) {
                n *= d;
            }
            return n;
        }

        @Override
        public int[] shape() {
            return shape.clone();
        }

        @Override
        public int[] shapeSignature() {
            return shape.clone();
        }

        @Override
        public int index() {
            return index;
        }

        @Override
        public String name() {
            return name;
        }

        @Override
        public QuantizationParams quantizationParams() {
            return new QuantizationParams(0f, 0);
        }

        @Override
        public ByteBuffer asReadOnlyBuffer() {
            return ByteBuffer.allocate(numBytes()).asReadOnlyBuffer();
        }
    }
}
