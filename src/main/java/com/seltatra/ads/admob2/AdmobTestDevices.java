/*
 * Holds the device ids that AdMob requests mark as test devices, plus a helper that adds them all
 * to a request builder; AdAdmobCardNative uses the helper, while the banner, interstitial and
 * native interstitial loop over the array themselves.
 */
package com.seltatra.ads.admob2;

import com.google.android.gms.ads.AdRequest;

public class AdmobTestDevices {

    /**
     * Each entry is passed unchanged to addTestDevice by every caller.
     */
    public static final String[] TEST_DEVICE_IDS = new String[]{
            "CBCF0C2B0DBC5CF775C3B834A3A0E201",
            "77773FBC0D0404D387FAB6B226C4B8B9",
            "83C52D1BC7E84282429E93E1BFAC701D",
            "C9456AA6BC950B9C86E16E20594D974B",
            "DA66E1303A4D21192BFEBA6E1B70096A",
            "F13CB14ED28F2B5318318A36195EC63D",
            "900DBC71637BC39CAC60E6F22C608B18",
            "560D6EF8003942A83C979BDBAA12BA41",
            "AE3193764DB92D0D2517EA5A9BCB4198",
            "F155908A2B6A92896A1714E006454FEA",
            "C152E2E27B75BD7F26A7AD717A83E4ED",
            "A5866C74DC93AA50B36EB08B1C3AA9B5",
            "D7059431F0974C9E5C657C647C395F85",
            "994D2D66EB9754A1C600D9E59C655B9D",
            "BDA70C41B011BA8B3D1CEC50E5112113",
            "BDA70C41B011BA8B3D1CEC50E5112113",
            "86F3B315DBD70D729DA6DD2B5672B396",
            "3C95EF8FB06A1904AACC58E18822C5D2",
            "0FA1DF50CC75570DB01269F147426AE0",
            "969F99D5CCF2A891B20A108BF2A1037C",
            "1D4AD7E9A0F227C0B374A2E9A0A5D88A",
            "10517BB448C568A902DBD6B026E60B9A",
            "BDA70C41B011BA8B3D1CEC50E5112113",
            "3FB7398C30CE0C2A777175B1EE102C43",
            "D06B3F6097B129A09E223D861BCA1563",
            "7638EEB095D6BD4998D1E26B0D3817E0",
            "2D1025F368D3B700B332913CD5C317D7",
            "6FAEF60B26AC649C5945E1AC37E2EF1F",
            "FCCEC1844560BAD91F6A1CDC51FC0681",
            "20E265624E963DEF933740F0DEDC12BD",
            "96ADCEAAA579C93E599FEFE64A1C1D4F",
            "FA90D9AD3142FC8DB59CAAEB8B744ADF",
            "9F268ACB75378C155488F40B406487FB",
    };

    /**
     * Adds every id in array order, reassigning builder from each call's return value, and returns
     * the builder so the caller can go on to build the request.
     */
    public static AdRequest.Builder addTestDevices(AdRequest.Builder builder) {
        for (String test_device : TEST_DEVICE_IDS) {
            builder = builder.addTestDevice(test_device);
        }
        return builder;
    }

}
