// Stand-in for AwesomeValidation's ValidationStyle (the library is not served here). UNDERLABEL shows each
// failed rule's message in a label under its field.
package com.basgeekball.awesomevalidation;

public enum ValidationStyle {
    /**
     * Only UNDERLABEL here; the library also has BASIC, COLORATION and TEXT_INPUT_LAYOUT.
     */
    UNDERLABEL
}
