/*
 * Builds the networking stack by hand: a logging interceptor, an OkHttpClient with set timeouts, a
 * Retrofit bound to the stored base URL, and a PokecardexAPI created from that Retrofit. Each
 * method takes its inputs as arguments, so they must be built in that order; the factories in this
 * package supply them through providers.
 */
package com.application.pokecardex.dagger;

import com.application.pokecardex.networking.PokecardexAPI;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import dagger.Module;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class EnvModule {

    /**
     * Retrofit.Builder.baseUrl rejects a URL whose path does not end in a slash, so this value
     * must end with one.
     */
    public final String baseUrl;

    public EnvModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public PokecardexAPI createPokecardexApi(Retrofit retrofit) {
        return retrofit.create(PokecardexAPI.class);
    }

    public Retrofit createRetrofit(OkHttpClient okHttpClient, Gson gson) {
        // createAsync makes calls go through OkHttp's asynchronous enqueue instead of blocking the
        // subscribing thread.
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                .build();
    }

    public OkHttpClient createOkHttpClient(HttpLoggingInterceptor loggingInterceptor) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Connecting gives up after 60 seconds; each read may wait up to 3 minutes.
        httpClient.connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(3L, TimeUnit.MINUTES);
        return httpClient.build();
    }

    public HttpLoggingInterceptor createLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        return interceptor;
    }

}
