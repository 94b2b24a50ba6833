/*
 * Holds the signed-in user's state in three places. Session id, profile, country and national id
 * label live in volatile fields that last only as long as the process. The cart access token lives
 * in QkrPreferences. The last user's e-mail and first name live in the private qkr_user
 * preferences. Both login methods call the server through QkrLiveResource and hand an error-free
 * answer to onLoggedIn, which fills these stores. logout empties the fields and the token, then
 * clears the cache on the disk executor.
 */
package com.sylatix.labs.qkr.repository.user;

import android.arch.lifecycle.LiveData;
import android.content.Context;
import android.content.SharedPreferences;

import com.sylatix.labs.android.livecache.api.adapter.ServerResponse;
import com.sylatix.labs.android.livecache.utils.Resource;
import com.sylatix.labs.qkr.api.data.UserProfile;
import com.sylatix.labs.qkr.api.response.DoTermsNeedReconfirmResponse;
import com.sylatix.labs.qkr.api.response.LoginResponse;
import com.sylatix.labs.qkr.api.response.RegisterUserResponse;
import com.sylatix.labs.qkr.cache.QkrCache;
import com.sylatix.labs.qkr.common.concurrent.AppExecutors;
import com.sylatix.labs.qkr.common.model.CountryModel;
import com.sylatix.labs.qkr.common.prefs.QkrPreferences;
import com.sylatix.labs.qkr.common.resource.QkrLiveResource;
import com.sylatix.labs.qkr.remote.QkrRemoteUser;
import com.sylatix.labs.qkr.repository.QkrRepository;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The signed-in user: session, cart access token, profile and country, and the e-mail and first
 * name of the last user, which outlive the session (fingerprint login, pre-filled log-in form).
 */
@Singleton
public final class UserRepository extends QkrRepository {
    /**
     * Preference file and keys for the values that survive logout and restarts.
     */
    private static final String PREFS = "qkr_user";
    private static final String KEY_USER_NAME = "cached_user_name";
    private static final String KEY_FIRST_NAME = "cached_user_first_name";

    private final Context context;
    private final QkrRemoteUser remote;

    /**
     * Volatile so a write from one thread is seen by reads on others; all four are lost when the
     * process ends.
     */
    private volatile String sessionId;
    private volatile UserProfile profile;
    private volatile CountryModel userCountry;
    private volatile String nationalIdLabel;

    @Inject
    public UserRepository(Context context, QkrCache cache, QkrRemoteUser remote) {
        super(context, cache, remote);
        this.context = context;
        this.remote = remote;
    }

    @Override
    protected QkrRemoteUser getRemote() {
        return remote;
    }

    /**
     * Looked up on each use. The platform returns the same SharedPreferences object for the same
     * name within a process.
     */
    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public final String getSessionId() {
        return sessionId;
    }

    public final void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * The token lives in QkrPreferences, not in a field, so it survives restarts while the session
     * id does not. A restarted app can hold a token and still report isLoggedIn false.
     */
    public final String getCartAccessToken() {
        return QkrPreferences.INSTANCE.getCartAccessToken();
    }

    public final void setCartAccessToken(String cartAccessToken) {
        QkrPreferences.INSTANCE.setCartAccessToken(cartAccessToken);
    }

    public final UserProfile getProfile() {
        return profile;
    }

    /**
     * Keeps the profile and remembers its e-mail and first name for the next start.
     */
    public final void setProfile(UserProfile profile) {
        this.profile = profile;
        // A null profile clears the field but leaves the stored e-mail and first name in place.
        if (profile != null) {
            SharedPreferences.Editor editor = prefs().edit();
            // A missing user name keeps the previously stored e-mail. The first name is written
            // even when null, and putString with null removes the key.
            if (profile.getUserName() != null) {
                editor.putString(KEY_USER_NAME, profile.getUserName());
            }
            editor.putString(KEY_FIRST_NAME, profile.getFirstName());
            // apply writes asynchronously, so the call does not wait for the disk.
            editor.apply();
        }
    }

    public final CountryModel getUserCountry() {
        return userCountry;
    }

    public final void setUserCountry(CountryModel userCountry) {
        this.userCountry = userCountry;
    }

    public final String getNationalIdLabel() {
        return nationalIdLabel;
    }

    public final void setNationalIdLabel(String nationalIdLabel) {
        this.nationalIdLabel = nationalIdLabel;
    }

    /**
     * E-mail of the last signed-in user, or null.
     */
    public final String getCachedUserName() {
        return prefs().getString(KEY_USER_NAME, null);
    }

    public final void setCachedUserName(String userName) {
        prefs().edit().putString(KEY_USER_NAME, userName).apply();
    }

    public final String getCachedUserFirstName() {
        return prefs().getString(KEY_FIRST_NAME, null);
    }

    public final boolean isLoggedIn() {
        // Only the session id counts; a stored profile or token alone does not.
        return sessionId != null;
    }

    /**
     * Signs in with the session id from the authentication server. A good answer keeps the
     * session, the profile and the cart access token it carries.
     */
    public final LiveData<Resource<LoginResponse>> login(final String sid, final boolean getProfile) {
        return new QkrLiveResource<LoginResponse, LoginResponse>(AppExecutors.INSTANCE, false, false, new Function0<ServerResponse<LoginResponse>>() {
            @Override
            public ServerResponse<LoginResponse> invoke() {
                return getRemote().login(sid, getProfile);
            }
        }, LoginResponse.class)
                .onResult(new Function1<LoginResponse, Unit>() {
                    @Override
                    public Unit invoke(LoginResponse it) {
                        // On this path the sid passed in becomes the session id, whatever the
                        // response carries.
                        if (it.getError() == null) {
                            onLoggedIn(sid, it);
                        }
                        return Unit.INSTANCE;
                    }
                })
                .asLiveData();
    }

    /**
     * Signs in with e-mail and password. A good answer keeps the session it opens, the profile
     * and the cart access token it carries.
     */
    public final LiveData<Resource<LoginResponse>> login(final String email, final String password) {
        return new QkrLiveResource<LoginResponse, LoginResponse>(AppExecutors.INSTANCE, false, false, new Function0<ServerResponse<LoginResponse>>() {
            @Override
            public ServerResponse<LoginResponse> invoke() {
                return getRemote().login(email, password);
            }
        }, LoginResponse.class)
                .onResult(new Function1<LoginResponse, Unit>() {
                    @Override
                    public Unit invoke(LoginResponse it) {
                        // Here the session id must come from the response. An error-free answer
                        // without one stores nothing, not even the token or profile.
                        if (it.getError() == null && it.getSession() != null && it.getSession().getSessionId() != null) {
                            onLoggedIn(it.getSession().getSessionId(), it);
                        }
                        return Unit.INSTANCE;
                    }
                })
                .asLiveData();
    }

    /**
     * Creates the account of this profile with the password; the user signs in afterwards.
     */
    public final LiveData<Resource<RegisterUserResponse>> register(final UserProfile profile, final String password) {
        // No onResult step: the result is only delivered, and nothing in this repository changes
        // on success.
        return new QkrLiveResource<RegisterUserResponse, RegisterUserResponse>(AppExecutors.INSTANCE, false, false, new Function0<ServerResponse<RegisterUserResponse>>() {
            @Override
            public ServerResponse<RegisterUserResponse> invoke() {
                return getRemote().register(profile, password);
            }
        }, RegisterUserResponse.class).asLiveData();
    }

    /** Asks whether the signed-in user must accept changed terms before going on. */
    public final LiveData<Resource<DoTermsNeedReconfirmResponse>> checkTerms() {
        // Read when checkTerms is called, not when the request runs, so a token changed in between
        // is not used.
        final String cartAccessToken = getCartAccessToken();
        return new QkrLiveResource<DoTermsNeedReconfirmResponse, DoTermsNeedReconfirmResponse>(AppExecutors.INSTANCE, false, false, new Function0<ServerResponse<DoTermsNeedReconfirmResponse>>() {
            @Override
            public ServerResponse<DoTermsNeedReconfirmResponse> invoke() {
                return getRemote().checkTerms(cartAccessToken);
            }
        }, DoTermsNeedReconfirmResponse.class).asLiveData();
    }

    /**
     * Stores what a successful log-in response carries.
     */
    public final void onLoggedIn(String sid, LoginResponse response) {
        // The session id is set first, so isLoggedIn turns true even when the response lacks a
        // token or profile. A null token or profile there leaves the old value in place.
        setSessionId(sid);
        if (response.getCartAccessToken() != null) {
            setCartAccessToken(response.getCartAccessToken());
        }
        if (response.getUserProfile() != null) {
            setProfile(response.getUserProfile());
        }
    }

    /**
     * Forgets the session and everything tied to it; the cached e-mail stays for the next log-in.
     */
    public final void logout() {
        sessionId = null;
        profile = null;
        userCountry = null;
        nationalIdLabel = null;
        // Until the next login, MenuRepository's fetch finds no token and throws.
        QkrPreferences.INSTANCE.setCartAccessToken(null);
        // The cache is cleared on the disk executor, so logout returns before the stored rows are
        // gone.
        AppExecutors.INSTANCE.getDiskIO().execute(new Runnable() {
            @Override
            public void run() {
                getCache().clear();
            }
        });
    }
}
