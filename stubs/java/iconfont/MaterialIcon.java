// Stands in for Android-Iconics' GoogleMaterial.Icon (the app also names it materialicons.MaterialIcon
// and icons.IconType): the Google Material glyphs the app shows, by their icon names.
package iconfont;

public enum MaterialIcon {
    gmd_add,
    gmd_brightness_1,
    gmd_check,
    gmd_check_circle,
    gmd_radio_button_unchecked
}
