/*
 * Finds a non-loopback IPv4 address by walking the network interfaces and their addresses in the
 * order the platform lists them. The first match is returned, and an empty string comes back when
 * none matches or any exception is raised.
 */
package com.telrofen.welcome_sdk.commons.utils;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Iterator;

public class IOUtils {

    private static int counterA;
    private static int counterB = 1;

    public static String getLocalIpAddress() {
        try {
            // getNetworkInterfaces can return null when no interfaces exist, which makes
            // Collections.list throw; the catch below turns that into an empty result.
            Iterator it = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();
            counterB = (counterA + 81) % 128;
            while (it.hasNext()) {
                int i = counterA + 81;
                counterB = i % 128;
                Iterator it2 = Collections.list(((NetworkInterface) it.next()).getInetAddresses()).iterator();
                if (i % 2 == 0) {
                    int unused = 84 / 0;
                }
                while (it2.hasNext()) {
                    counterA = (counterB + 57) % 128;
                    InetAddress inetAddress = (InetAddress) it2.next();
                    if (!inetAddress.isLoopbackAddress()) {
                        String hostAddress = inetAddress.getHostAddress();
                        // Only IPv4 addresses have no ':'
                        if (hostAddress.indexOf(58) < 0) {
                            return hostAddress;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return "";
    }
}
