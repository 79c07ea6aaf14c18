// Stands in for Play services base's Api as the connection callbacks name it (the API a result is
// about).
package com.google.android.gms.common.api;

public class c_2 {
}
