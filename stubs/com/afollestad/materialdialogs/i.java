// Stand-in for MaterialDialog's Theme.
package com.afollestad.materialdialogs;

public enum i { LIGHT, DARK }
