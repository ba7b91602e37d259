/*
 * Implements the platform account authenticator for this app's account type, where most callbacks
 * only write an AppLog entry and return null or the base-class result. Removal is the exception:
 * asking whether an account may be removed first starts AIDLService, then broadcasts a flag to
 * each package saved in PreferenceStore, then runs a PreferenceStore step, and only then answers
 * through the base class. Token requests answer from the AccountManager cache rather than fetching
 * anything. dispatch reaches each callback by a numeric id, and rethrow lets it pass the checked
 * NetworkErrorException out unchanged.
 */
package app.ui;

import app.PreferenceStore;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lansabex.sso.agent.service.AIDLService;

// 계정 매니저 인증 서비스
public class AccountAuthenticator extends AbstractAccountAuthenticator {
    /**
     * Context given at construction; it is used to start the service, send the broadcasts and
     * obtain AccountManager.
     */
    public Context context;

    public AccountAuthenticator(Context context) {
        super(context);
        this.context = context;
    }

    // Routes an operation id to the matching member; checked exceptions pass through unchanged.
    public Object dispatch(int id, Object... args) {
        try {
            // The id is reduced modulo a value mixed from a seed, and the remainder picks the
            // callback. Arguments are cast by position, so a wrong type throws ClassCastException
            // and too few arguments throw ArrayIndexOutOfBoundsException.
            switch (id % (0x15968043 ^ SeedSource.nextSeedInt())) {
                case 2:
                    return addAccount((AccountAuthenticatorResponse) args[0], (String) args[1],
                            (String) args[2], (String[]) args[3], (Bundle) args[4]);
                case 3:
                    return addAccountFromCredentials((AccountAuthenticatorResponse) args[0],
                            (Account) args[1], (Bundle) args[2]);
                case 4:
                    return confirmCredentials((AccountAuthenticatorResponse) args[0],
                            (Account) args[1], (Bundle) args[2]);
                case 5:
                    return editProperties((AccountAuthenticatorResponse) args[0], (String) args[1]);
                case 6:
                    return getAccountCredentialsForCloning((AccountAuthenticatorResponse) args[0],
                            (Account) args[1]);
                case 7:
                    return getAccountRemovalAllowed((AccountAuthenticatorResponse) args[0],
                            (Account) args[1]);
                case 8:
                    return getAuthToken((AccountAuthenticatorResponse) args[0], (Account) args[1],
                            (String) args[2], (Bundle) args[3]);
                case 9:
                    return getAuthTokenLabel((String) args[0]);
                case 10:
                    return hasFeatures((AccountAuthenticatorResponse) args[0], (Account) args[1],
                            (String[]) args[2]);
                case 11:
                    return updateCredentials((AccountAuthenticatorResponse) args[0], (Account) args[1],
                            (String) args[2], (Bundle) args[3]);
                // Any other remainder, including a negative one from a negative id, yields null.
                default:
                    return null;
            }
        } catch (NetworkErrorException e) {
            // Java forbids throwing the checked NetworkErrorException from a method that doesn't
            // declare it. rethrow throws it unchecked, and the throw keyword here only satisfies
            // the compiler, since rethrow never returns.
            throw rethrow(e);
        }
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, 
                             String accountType, String authTokenType, String[] requiredFeatures, Bundle bundle)
        throws NetworkErrorException
    {
        // Writes a log entry under a fixed code, then returns null without calling the response.
        AppLog.dispatch(95006,
                StringDecoder.decodeText("", (short) (SeedSource.nextSeedInt() ^ 0xffff9ee4),
                        (short) (SeedSource.nextSeedInt() ^ 0xffffddb6)));
        
        return null;
    }

    @Override
    public Bundle addAccountFromCredentials(AccountAuthenticatorResponse response, 
                                            Account account, Bundle bundle)
        throws NetworkErrorException
    {
        Object obj = null;
        AppLog.dispatch(95006,
                StringDecryptor.decryptSimple("", (short) (SeedSource.nextSeedInt() ^ 0x79ef)));
        // After logging, the result is whatever the base AbstractAccountAuthenticator
        // implementation returns.
        obj = super.addAccountFromCredentials(response, account, bundle);
        
        return (Bundle) obj;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, 
                                    Account account, Bundle bundle)
        throws NetworkErrorException
    {
        Object obj = null;
        AppLog.dispatch(95006,
                StringDecryptor.decryptSimple("", (short) (SeedSource.nextSeedInt() ^ 0x70c9)));
        // obj is never assigned, so this always returns null after the log call.
        return (Bundle) obj;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType)
    {
        // Returns null with no log entry, unlike the other callbacks.
        return null;
    }

    @Override
    public Bundle getAccountCredentialsForCloning(AccountAuthenticatorResponse response, 
                                                 Account account)
        throws NetworkErrorException
    {
        Object obj;
        obj = null;
        // Seed for the log message built below: each code point is mapped through its CharStrategy
        // and shifted down by seed plus its position. The first point drops by seed and the third
        // by seed + 2.
        short seed = (short) (SeedSource.nextSeedInt() ^ 0x1177);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextCodePoint();
            CharStrategy strategy = CharStrategy.forCodePoint(ch);
            codes[length] = strategy.decodeChar(strategy.shiftCode(ch) - (seed + length));
            length++;
        }
        AppLog.dispatch(95006, new String(codes, 0, length));
        // Logging comes first; the returned Bundle is whatever the base class supplies.
        obj = super.getAccountCredentialsForCloning(response, account);
        return (Bundle) obj;
    }

    @Override
    public Bundle getAccountRemovalAllowed(AccountAuthenticatorResponse response, 
                                          Account account)
        throws NetworkErrorException
    {
        Object obj;
        obj = null;
        AppLog.dispatch(207270, 5,
                StringCipher.decodeSubtract("", (short) (SeedSource.nextSeedInt() ^ 0x562f)));

        // The service intent is explicit and targets AIDLService in this app. It carries the same
        // boolean extra key that the broadcasts below reuse.
        Intent intent = new Intent(context, AIDLService.class);
        intent.setAction(StringCipher.decodeSubtract("", (short) (SeedSource.nextSeedInt() ^ 0xfffff19b)));
        String extraKey = StringDecryptor.decryptSimple("", (short) (SeedSource.nextSeedInt() ^ 0xffff8191));
        intent.putExtra(extraKey, true);
        context.startService(intent);

        // Each saved key is used as a package name, so each broadcast reaches only that package.
        // With no saved keys, no broadcast is sent, but the service has already been started.
        for(String appName: PreferenceStore.getInstance().getSavedKeys()) {
            Intent intentdestroy = new Intent();
            intentdestroy.setPackage(appName);
            intentdestroy.setAction(StringDecoder.decodeText("",
                    (short) (SeedSource.nextSeedInt() ^ 0x34aa), (short) (SeedSource.nextSeedInt() ^ 0x1d59)));
            intentdestroy.putExtra(extraKey, true);
            
            context.sendBroadcast(intentdestroy);
            
        }
        
        
        // This PreferenceStore step runs only after the service start and every broadcast.
        PreferenceStore.getInstance().run(21592);
        // The answer to the removal query is the base-class result, which in the platform class
        // permits removal.
        obj = super.getAccountRemovalAllowed(response, account);
        return (Bundle) obj;
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, 
                              Account account, String authTokenType, Bundle bundle)
        throws NetworkErrorException
    {
        Object obj = null;
        AppLog.dispatch(207270, 5,
                StringDecryptor.decryptShifted("", (short) (SeedSource.nextSeedInt() ^ 0xfffff1dd)));
        
         // peekAuthToken reads only the cached token and returns null when none is stored, so the
         // Bundle may carry a null token.
         String token =  AccountManager.get(context).peekAuthToken(account, authTokenType);

        // The keys for account name and type are built at runtime; the values come straight from
        // the passed Account.
        obj = new Bundle();
        ((Bundle) obj).putString(StringDecoder.decodeText("",
                (short) (SeedSource.nextSeedInt() ^ 0x6522), (short) (SeedSource.nextSeedInt() ^ 0x1b53)), account.name);
        ((Bundle) obj).putString(StringDecoder.decodeText("",
                (short) (SeedSource.nextSeedInt() ^ 0xffffc449), (short) (SeedSource.nextSeedInt() ^ 0xffff8c2f)), account.type);
        short seed = (short) (SeedSource.nextSeedInt() ^ 0xffffdbe4);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextCodePoint();
            CharStrategy strategy = CharStrategy.forCodePoint(ch);
            // Here seed and position are mixed by XOR: position 0 adds the seed itself and
            // position 1 adds seed ^ 1.
            codes[length] = strategy.decodeChar((seed ^ length) + strategy.shiftCode(ch));
            length++;
        }
        ((Bundle) obj).putString(new String(codes, 0, length), token);

        return (Bundle) obj;
    }

    @Override
    public String getAuthTokenLabel(String authTokenType)
    {
        Object obj = null;
        AppLog.dispatch(95006,
                StringDecoder.decodeText("",
                        (short) (SeedSource.nextSeedInt() ^ 0x3a5a), (short) (SeedSource.nextSeedInt() ^ 0x85e)));
        // obj stays null, so no label is ever returned.
        return (String) obj;
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, 
                             Account account, String[] features)
        throws NetworkErrorException
    {
        Object obj = null;
        AppLog.dispatch(95006,
                StringCipher.decodeSubtractChain("", (short) (SeedSource.nextSeedInt() ^ 0x2843),
                        (short) (SeedSource.nextSeedInt() ^ 0x554b)));
        // Returns null after logging; none of the requested features is checked.
        return (Bundle) obj;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, 
                                   Account account, String authTokenType, Bundle bundle)
        throws NetworkErrorException
    {
        Object obj = null;
        short first = (short) (SeedSource.nextSeedInt() ^ 0xffffea75);
        short second = (short) (SeedSource.nextSeedInt() ^ 0xffffbd72);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextCodePoint();
            CharStrategy strategy = CharStrategy.forCodePoint(ch);
            // Multiplication binds before XOR, so the offset is (length * second) ^ first. At
            // position 0 it is first, and at position 1 it is second ^ first.
            codes[length] = strategy.decodeChar(strategy.shiftCode(ch) - (length * second ^ first));
            length++;
        }
        AppLog.dispatch(95006, new String(codes, 0, length));
        // Always null; the log entry is the only effect.
        return (Bundle) obj;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so the cast is erased and the
        // original Throwable is thrown as is. The RuntimeException return value is never produced.
        throw (T) thrown;
    }
}
