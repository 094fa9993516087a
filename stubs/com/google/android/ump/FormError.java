// Stand-in for Google UMP consent (no consent server here): the error a consent step may report.
package com.google.android.ump;

public class FormError {
}
