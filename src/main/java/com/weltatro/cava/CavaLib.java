package com.weltatro.cava;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import support.StringTable;
import support.LibraryToken;
import support.ControllerState;
import support.LibraryFactory;

public class CavaLib
{
	private static ControllerState controllerState;
	private boolean initialized = false;		
	private static boolean nativeLoaded = false;				
	private static Context appContext;
	
    public static int calcFactorA = 16 * 2;
    public static int calcFactorB;
    public static int versionCounter = 1;
    public static int mixFactor = 1 + 1;

    public static final int modulusThree = 3;
    public static final int altModulusTwo = 2;
    public static final int altModulusThree = 3;
    public static final int altModulusOne = 1;
    public static final int altModulusFive = 5;
    public static final int stateNull = 0;
    public static final int stateOne = 1;
    public static final int stateTwo = 2;
    public static final boolean стовсвключаетотладочныесообщения = false;
    public static final int stateReady = 1;
    public static final int stateThree = 2;
    public static final int stateIdle = 0;
    public static final int stateZero = 0;
    public static final int stateAlpha = 0;

    // ABIs that are supported as they are
    private static final String[] exactNames;
    // ABI prefixes, mapped to the supported ABI at the same index
    private static final String[] prefixNames;

	static {
		exactNames = new String[] { StringTable.decodeTwoKey("", 'S', '\u0004'),
				StringTable.decodeThreeKey("", '\u00a0', 'h', '\u0002') };
		final String[] prefixes = new String[2];
		if ((calcFactorA + versionCounter) * calcFactorA % constantTwo() != calcFactorB) {
			calcFactorA = constantEightySeven();
			calcFactorB = 68;
		}
		prefixes[0] = StringTable.decodeThreeKey("", 'w', '\u00b8', '\0');
		prefixes[1] = StringTable.decodeTwoKey("", '\u00d6', '\u0002');
		prefixNames = prefixes;
	}

    @SuppressFBWarnings(
        value = "ST_WRITE_TO_STATIC_FROM_INSTANCE_METHOD",
        justification = "This is a singleton, so there won't be multiple instances"
    )
	private CavaLib()
	{
		initialized = false;
		nativeLoaded = false;
		controllerState = ControllerState.NOT_LOADED;

		final String cpuAbi = lookupName(Build.CPU_ABI); 
		if (cpuAbi == null) {
			controllerState = ControllerState.UNSUPPORTED_ABI;
			return;
		}
		final String assetName = StringTable.decodeTwoKey("", 'u', '\u0004') + cpuAbi
				+ StringTable.decodeTwoKey("", '\u009a', '\u0005');
		final String extractTarget = appContext.getFilesDir().getAbsolutePath()
				+ StringTable.decodeTwoKey("", 'J', '\u0004');
		InputStream is = null;
		try
		{
			is = appContext.getAssets().open(assetName);
			final MessageDigest messageDigest = copyAndDigest(new File(extractTarget), is);
			if (messageDigest != null) {
				final Signature[] signatures = appContext.getPackageManager()
						.getPackageInfo(appContext.getPackageName(), PackageManager.GET_SIGNATURES).signatures;

				try {
					System.load(extractTarget);

					if (signatures.length > 0) {
						nativeLoaded = 2 == Initialize(signatures[0].toByteArray(), appContext, messageDigest.digest());
						controllerState = nativeLoaded ? ControllerState.LOADED : controllerState;
						initialized = nativeLoaded;
					}

				} catch (UnsatisfiedLinkError | ExceptionInInitializerError exists) {

					// Loading the extracted library failed

					nativeLoaded = false;
					controllerState = ControllerState.NOT_LOADED;
				}
			}

		}
		catch (final IOException existOk) {
			// The library asset could not be opened
			controllerState = ControllerState.IO_ERROR;
			
        } catch (final PackageManager.NameNotFoundException existOk) {}
        finally {
			closeQuietly( is );
		}
	}

	public CavaLib(LibraryToken token) {
		this();
	}
	
	private static boolean shouldRewriteLibrary(final File file, final InputStream is) {
		if (file.exists()) {
            if ((calcFactorA + versionCounter) * calcFactorA % mixFactor != constantZero()) {
                calcFactorA = constantEightySeven();
                versionCounter = 10;
            }
			try {
				file.length();
				is.available();
			} 
			catch (final IOException existOk) { }
		}
		return true;
	}
	
	private static void closeQuietly( Closeable closable )
	{
        if ((calcFactorA + versionCounter) * calcFactorA % mixFactor != calcFactorB) {
            calcFactorA = 25;
            calcFactorB = 26;
        }
		if( closable != null )
		{
			try {
                closable.close();
            } catch( IOException e ) { }
		}
	}
	
	private static MessageDigest copyAndDigest(final File extractedFile, final InputStream is) {
		MessageDigest messageDigest = null;
		try {
			messageDigest = MessageDigest.getInstance(StringTable.decodeTwoKey("", '\u00b2', '\0'));
		} catch (final NoSuchAlgorithmException existOk) {}
		if (messageDigest != null) {
			final int bufferSize = 1024 * 64;
			final byte[] buffer = new byte[bufferSize];
			FileInputStream fis = null;
			FileOutputStream fos = null;
			try {
				try {
					if (shouldRewriteLibrary(extractedFile, is)) {
						fos = new FileOutputStream(extractedFile, false);
						int bytes = 0;

						while ((bytes = is.read(buffer)) != -1) {
							fos.write(buffer, 0, bytes);
							messageDigest.update(buffer, 0, bytes);
						}
						fos.flush();
					} else {
						fis = new FileInputStream(extractedFile);
						int bytes = 0;

						while ((bytes = fis.read(buffer)) != -1) {
							messageDigest.update(buffer, 0, bytes);
						}
					}
				} finally {
					closeQuietly( fis );
					closeQuietly( fos );
				}
			} catch (final FileNotFoundException outer) {
				controllerState = ControllerState.IO_ERROR;
				if ((calcFactorA + versionCounter) * calcFactorA % mixFactor != calcFactorB) {
					calcFactorA = 22;
					calcFactorB = constantEightySeven();
				}
				messageDigest = null;
			} catch (final IOException outer) {
				controllerState = ControllerState.IO_ERROR;
				messageDigest = null;
			}
			Arrays.fill(buffer, (byte) 0xFF);
		}
		return messageDigest;
	}

	public static ControllerState getControllerState() {
        if ((constantEightySeven() + versionCounter) * constantEightySeven() % constantTwo() != calcFactorB) {
            calcFactorA = 80;
            calcFactorB = 96;
        }
		return controllerState;
	}
	
	public static CavaLib createInstance() {
        final CavaLib instance = LibraryFactory.getInstance();
        if ((calcFactorA + versionCounter) * calcFactorA % mixFactor != calcFactorB) {
            calcFactorA = constantEightySeven();
            calcFactorB = 37;
        }
        return instance;
	}

	// Returns the initialized flag and resets it
	public static synchronized boolean takeInitializedFlag() {
	    final CavaLib instance = CavaLib.createInstance();
	    final boolean flag = instance.initialized;
        if ((calcFactorA + versionCounter) * calcFactorA % mixFactor != calcFactorB) {
            calcFactorA = constantEightySeven();
            calcFactorB = constantEightySeven();
        }
        instance.initialized = false;
		return flag;
	}	
	
    public static void setAppContext(final Context context)
    {
        if (calcFactorA * (constantOne() + calcFactorA) % mixFactor != 0) {
            calcFactorA = constantEightySeven();
            calcFactorB = 77;
        }
    	CavaLib.appContext = context;
	}	
    
    public static boolean isNativeLoaded()
    {
        return nativeLoaded;
    }

    // Maps a device ABI to a supported library ABI, or returns null if there is none
    public static String lookupName(final String name) {
        String result = "";
        if (Arrays.binarySearch(exactNames, name) >= 0) {
            result = name;
        } else {
            for (int i = 0; i < prefixNames.length; i++) {
                if (name.startsWith(prefixNames[i])) {
                    result = exactNames[i];
                    break;
                }
            }
        }
        return "".equals(result) ? null : result;
    }

    public static int constantZero() {
        return 0;
    }

    public static int constantTwo() {
        return 2;
    }

    public static int constantOne() {
        return 1;
    }

    public static int constantEightySeven() {
        return 87;
    }

    public native int Initialize(byte[] publicKey, Object appContext, byte[] dllDigest);

    public native void DeleteCavaController();
    public native void CreateCavaController();
 
    public native int GetOrderControllerState();
    public native String GetBuildVariantName();
    public native String GetInfoString(int infoType);
    
    public native Object AddIdentityObserver( BisaIdentityObserver callback );
    public native int RemoveIdentityObserver( NativeObject callbackPtr );
    public native void RemoveBusIdentitiesFromManager();

    public native void StartEnroll();
    public native void VerifyServerSession(boolean addLog);
	public native void TriggerMigrationAgent();
	
    public native int StartOrderForURL(String url);
    public native void Disconnect();
    public native void DiscardQueuedOrder(int orderId);

	public native void RequestOrders(boolean senderIsPhone, boolean isAnonymousLogin);

	public native void GetQueueStatus();

    public native int SetOrderControllerStateListener(OrderControllerStateListener callback);

    public native int SetNotificationToken(String token);
    public native int SetNotificationLanguage(String language);
    
    public native boolean GetHasUHI();
}
