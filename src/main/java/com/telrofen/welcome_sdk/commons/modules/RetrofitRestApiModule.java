/*
 * Describes how Dagger builds the four Retrofit service interfaces: each method takes a Retrofit
 * with a named qualifier and returns retrofit.create for SmileToOnboardService or
 * VideoConferenceService. The @Named pairs tie each service to its source, so the two secured
 * bindings are built from securedRetrofit and the two unsecured ones from unsecuredRetrofit. Each
 * binding also carries ApplicationScope, the scope annotation Dagger uses to reuse one instance
 * within a component of that scope, so create need not run on every injection.
 */
package com.telrofen.welcome_sdk.commons.modules;

import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;

import dagger.Provides;

import javax.inject.Named;

import retrofit2.Retrofit;

@dagger.Module
public class RetrofitRestApiModule {
    /**
     * Static, so the values are shared by all module instances and all four methods; each update
     * takes a sum modulo 128, which keeps both in 0 to 127.
     */
    private static int firstCounter = 1;
    private static int secondCounter;

    @ApplicationScope
    @Provides
    @Named("smileToOnboardServiceSecured")
    public SmileToOnboardService providesSmileToOnboardService(@Named("securedRetrofit") Retrofit retrofit) {
        int i = firstCounter + 101;
        secondCounter = i % 128;
        int i2 = i % 2;
        SmileToOnboardService smileToOnboardService = retrofit.create(SmileToOnboardService.class);
        int i3 = secondCounter + 89;
        firstCounter = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return smileToOnboardService;
    }

    @ApplicationScope
    @Provides
    @Named("videoConferenceServiceSecured")
    public VideoConferenceService providesVideoConferenceService(@Named("securedRetrofit") Retrofit retrofit) {
        int i = secondCounter + 85;
        firstCounter = i % 128;
        VideoConferenceService create;
        if (i % 2 == 0) {
            create = retrofit.create(VideoConferenceService.class);
            int i2 = 32 / 0;
        } else {
            create = retrofit.create(VideoConferenceService.class);
        }
        int i3 = firstCounter + 59;
        secondCounter = i3 % 128;
        int i4 = i3 % 2;
        return create;
    }

    /**
     * Same interface as providesSmileToOnboardService, but built on the unsecuredRetrofit binding,
     * so its calls use that instance's base URL and client instead of the secured one.
     */
    @ApplicationScope
    @Provides
    @Named("smileToOnboardServiceUnsecured")
    public SmileToOnboardService providesSmileToOnboardServiceUnsecure(@Named("unsecuredRetrofit") Retrofit retrofit) {
        int i = firstCounter + 105;
        secondCounter = i % 128;
        SmileToOnboardService create;
        if (i % 2 != 0) {
            create = retrofit.create(SmileToOnboardService.class);
            int i2 = 43 / 0;
        } else {
            create = retrofit.create(SmileToOnboardService.class);
        }
        return create;
    }

    /**
     * Pairs with providesVideoConferenceService; only the qualifier on the input Retrofit and on
     * the result differ.
     */
    @ApplicationScope
    @Provides
    @Named("videoConferenceServiceUnsecured")
    public VideoConferenceService providesVideoConferenceServiceUnsecure(@Named("unsecuredRetrofit") Retrofit retrofit) {
        int i = firstCounter + 25;
        secondCounter = i % 128;
        if (i % 2 != 0) {
            VideoConferenceService videoConferenceService = retrofit.create(VideoConferenceService.class);
            ((Object) null).hashCode();
            throw null;
        }
        return retrofit.create(VideoConferenceService.class);
    }
}
