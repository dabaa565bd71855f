// Stand-in for MaterialDialog's DialogAction.
package com.afollestad.materialdialogs;

public enum b_2 { POSITIVE, NEGATIVE }
