package app.model

import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.Collections

object IpAddressUtils {
    /**
     * Returns the first non-loopback IPv4 address found on the network interfaces.
     * @return ip address or empty string
     */
    fun getIpAddress() : String {
        // Returns "" when there are no interfaces. Interfaces are checked in enumeration order,
        // and the first with a non-loopback IPv4 address wins.
        val interfaces = NetworkInterface.getNetworkInterfaces() ?: return ""
        val networkInterfaces = Collections.list(interfaces)
        for (networkInterface in networkInterfaces) {
            val addresses = networkInterface.inetAddresses
            if (addresses != null) {
                val ips = Collections.list(addresses)
                val address = ips.firstOrNull { !it.isLoopbackAddress && (it is Inet4Address) }
                if (address != null) {
                    return address.hostAddress ?: ""
                }
            }
        }
        return ""
    }
}
