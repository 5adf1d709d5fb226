/*
 * Four public int fields with no accessors; any field left unset stays zero.
 */
package com.solrinix.ntvspor.data.network.model.response;

public class AdvertisementFrequencyItem {

    public int NTViOS;
    public int NTVSporiOS;
    public int NTVAndroid;
    public int NTVSporAndroid;

}
