// Stand-in for Firebase Analytics' measurement source (only a constructor argument).
package com.google.android.gms.internal.measurement;

public class m1_2 {
}
