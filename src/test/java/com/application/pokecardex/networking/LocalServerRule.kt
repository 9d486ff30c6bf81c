/*
 * A JUnit rule that gives each networking test a freshly started local server and a ServiceAPI
 * wired to it. It also provides the context, the preferences and the helpers needed to act as a
 * signed-in user. before() must finish before any helper is used, and after() stops the server.
 */
package com.application.pokecardex.networking

import android.content.Context
import androidx.preference.PreferenceManager
import org.robolectric.RuntimeEnvironment
import com.application.pokecardex.R
import com.application.pokecardex.base.Const
import com.application.pokecardex.dagger.EnvModule
import com.application.pokecardex.dagger.EnvModule_PokecardexAPIFactory
import com.application.pokecardex.dagger.EnvModule_ProvideHttpLoggingInterceptorFactory
import com.application.pokecardex.dagger.EnvModule_ProvideOkHTTPclientFactory
import com.application.pokecardex.dagger.EnvModule_ProvideRetrofitFactory
import com.application.pokecardex.managers.PreferencesManager
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import localserver.LocalServer
import org.junit.rules.ExternalResource
import java.io.File

/**
 * Starts the local server, points Remote Config's base_url at it and builds ServiceAPI as the app's
 * component does (EnvModule and its factories).
 */
class LocalServerRule : ExternalResource() {
    lateinit var server: LocalServer
    lateinit var context: Context
    lateinit var serviceAPI: ServiceAPI

    override fun before() {
        // Port 0 lets the system pick a free port; baseUrl then reports the real address.
        server = LocalServer(0).start()
        val config = File.createTempFile("remote_config", ".properties")
        config.writeText("base_url=${server.baseUrl()}\n")
        // The property names a temporary file that holds base_url, so Remote Config can read the
        // server's address from there.
        System.setProperty(FirebaseRemoteConfig.SOURCE_PROPERTY, config.path)
        context = RuntimeEnvironment.getApplication()
        // FirebaseApp instances last for the whole process, so one is created only if no earlier
        // test made one; a second initializeApp under the default name would be refused.
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(
                context, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("local").build()
            )
        }
        val remoteConfig = Firebase.remoteConfig
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        remoteConfig.fetchAndActivate()
        // The base URL read here is what Retrofit uses, so every ServiceAPI call goes to the local
        // server.
        val module = EnvModule(remoteConfig.getString("base_url"))
        // Calls the generated factory methods directly, in the same order of dependencies: the
        // logging interceptor, then the client, Retrofit and the API.
        val client = EnvModule_ProvideOkHTTPclientFactory.proxyProvideOkHttpClient(
            module, EnvModule_ProvideHttpLoggingInterceptorFactory.proxyProvideHttpLoggingInterceptor(module)
        )
        val retrofit = EnvModule_ProvideRetrofitFactory.proxyProvideRetrofit(module, client, Gson())
        val api = EnvModule_PokecardexAPIFactory.proxyProvidePokecardexApi(module, retrofit)
        // Its PreferencesManager reads the same private store that connect writes to.
        serviceAPI = ServiceAPI_Factory.newInstance(api, context, preferencesManager())
    }

    override fun after() {
        server.stop()
    }

    /**
     * The same named private store that connect fills with the user id and salt.
     */
    fun preferences() = context.getSharedPreferences("com.application.pokecardex", Context.MODE_PRIVATE)

    fun preferencesManager() =
        PreferencesManager(context, preferences(), PreferenceManager.getDefaultSharedPreferences(context))

    /** Registers an account and logs in with it, storing the user as the login screen does. */
    fun connect(pseudo: String = "sacha", password: String = "pikachu"): Int {
        // blockingFirst waits for the registration before the login tries the new account.
        serviceAPI.register(pseudo, password, "$pseudo@bourg-palette.example").blockingFirst()
        val login = serviceAPI.login(pseudo, password).blockingFirst()
        // commit writes synchronously, so code that runs next sees a connected user.
        preferences().edit().putInt(Const.PREF_USER_ID, login.idUser)
            .putString(Const.PREF_SALT_USER, login.saltAppli).commit()
        return login.idUser
    }
}
