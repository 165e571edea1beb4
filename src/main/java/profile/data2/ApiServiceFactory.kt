/*
 * Supplies a ProfileApi built from NetworkManager's shared Retrofit instance, which it creates on
 * first use if missing.
 */
package profile.data2

import network.NetworkManager

object ApiServiceFactory : () -> ProfileApi {

    override fun invoke(): ProfileApi {
        if (NetworkManager.retrofit == null) {
            NetworkManager.retrofit = NetworkManager.createRetrofit()
        }
        return NetworkManager.retrofit!!.create(ProfileApi::class.java)
    }
}
