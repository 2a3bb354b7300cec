package cn.calbevik.mlfbnetplatform;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric's InetAddressUtils takes any host it can resolve ("localhost") for a numeric
 * address, which makes the OSS SDK treat the stand-in's named endpoint as an IP; a phone accepts
 * only literals. Registered for all tests in robolectric.properties.
 */
@Implements(className = "libcore.net.InetAddressUtils", minSdk = 29, isInAndroidSdk = false)
public class ShadowNumericAddress {
    @Implementation
    protected static InetAddress parseNumericAddressNoThrow(String address) {
        try {
            return address.matches("[0-9.]+|.*:.*") ? InetAddress.getByName(address) : null;
        } catch (UnknownHostException e) {
            return null;
        }
    }
}
