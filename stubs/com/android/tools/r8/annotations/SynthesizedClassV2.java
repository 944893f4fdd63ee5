/*
 * Stand-in: R8/D8's internal marker annotation, which no served artifact holds. It only lets
 * TensorOperator$_CC, the desugaring companion class in src/main/java, compile.
 */
package com.android.tools.r8.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface SynthesizedClassV2 {
    int kind();

    String versionHash();
}
