package io.melrafen.offerwall.apiServices;

/** The MelraFen offer wall's API, as RetrofitInstance creates it; the app calls none of its endpoints. */
public interface ApiServices {
}
