// Data shipped with the Google Places stand-in (see Places.kt): a few real places, one a line as
// id|name|address|type|latitude|longitude (the place's centre, WGS84 degrees).
package com.google.android.libraries.places.api

internal const val PLACES_DATA = """
in|India|India|COUNTRY|20.5937|78.9629
in-mh|Maharashtra|Maharashtra, India|ADMINISTRATIVE_AREA_LEVEL_1|19.7515|75.7139
in-pune|Pune|Pune, Maharashtra, India|LOCALITY|18.5204|73.8567
in-mumbai|Mumbai|Mumbai, Maharashtra, India|LOCALITY|19.0760|72.8777
in-nagpur|Nagpur|Nagpur, Maharashtra, India|LOCALITY|21.1458|79.0882
in-delhi|New Delhi|New Delhi, Delhi, India|LOCALITY|28.6139|77.2090
in-bengaluru|Bengaluru|Bengaluru, Karnataka, India|LOCALITY|12.9716|77.5946
in-chennai|Chennai|Chennai, Tamil Nadu, India|LOCALITY|13.0827|80.2707
in-kolkata|Kolkata|Kolkata, West Bengal, India|LOCALITY|22.5726|88.3639
in-hyderabad|Hyderabad|Hyderabad, Telangana, India|LOCALITY|17.3850|78.4867
in-jaipur|Jaipur|Jaipur, Rajasthan, India|LOCALITY|26.9124|75.7873
gb-london|London|London, UK|LOCALITY|51.5074|-0.1278
us-nyc|New York|New York, NY, USA|LOCALITY|40.7128|-74.0060
ae-dubai|Dubai|Dubai, United Arab Emirates|LOCALITY|25.2048|55.2708
"""
