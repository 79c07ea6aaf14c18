// Stand-in for the vendor's common library: the details of a fetched in-app promotion, handed to
// the IAA callbacks (the app's DefaultIaaDetails is one).
package com.mixerboxlabs.commonlib;

public interface IaaDetails {
}
