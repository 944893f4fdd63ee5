/*
 * Provides the default body of TensorOperator's generic apply as a static method, with the
 * operator passed explicitly as its first parameter.
 */
package org.tensorflow.lite.support.common;

import com.android.tools.r8.annotations.SynthesizedClassV2;

import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

@SynthesizedClassV2(kind = 7, versionHash = "15f1483824cf4085ddca5a8529d873fc59a8ced2cbce67fb2b3dd9033ea03442")
public final class TensorOperator$_CC {
    // Routes the generic apply(Object) to the TensorBuffer overload.
    public static Object $default$apply(TensorOperator _this, Object tensor) {
        // A non-TensorBuffer argument makes this cast throw ClassCastException, while null passes
        // through to the typed apply.
        return _this.apply((TensorBuffer) tensor);
    }
}
