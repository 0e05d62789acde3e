/*
 * Wraps a native identity handle: the constructor reads every property through the JNI getters
 * once and caches it in a field, so the accessors return stored values without calling native code
 * again. Afterwards, only releaseNative, setSecurityCode and delete call native code, each passing
 * the same handle. The public static seed fields are shared by all instances; most accessors run
 * an arithmetic test on them and overwrite two of them when the test fails, without changing the
 * value returned. Equality and hashing depend only on the unique id.
 */
package com.weltatro.cava;

import java.util.GregorianCalendar;

public final class BisaIdentity
{
  private final NativeObject nativeObject;
  private final String name;
  // Shared state that the accessors check and overwrite on each call
  public static int securityCodeSeedA = 11;
  public static int securityCodeSeedB = 1;
  public static int securityCodeModulus = 2;
  public static int securityCodeState = 0;

  public static final int FLAG_NONE = 0;
  public static final int FLAG_CAN_CHANGE_SECURITY_CODE = 1;
  public static final int FLAG_CAN_DELETE = 2;
  private final String issuerName;
  private final int typeId;
  private final String uniqueId;
  private final String shortName;
  private final boolean isBlocked;
  private final int flags;
  private final String endDateTimeZone;
  private final GregorianCalendar endDate;
  private IntegralRangeInt securityCodeValidLength;

  /**
   * Construction order matters: each property is read from the handle before the range and date
   * objects are built, and any failure there leaves no instance behind.
   */
  @SuppressWarnings("static-access")
  public BisaIdentity(final NativeObject nativeObject)
  {
    super();

    this.nativeObject = nativeObject;

    this.name = BisaIdentityJNI_GetName(this.nativeObject);

    if (true)
    {
      this.shortName = BisaIdentityJNI_GetShortName(this.nativeObject);
    }
    this.issuerName = BisaIdentityJNI_GetIssuerName(this.nativeObject);

    this.typeId = BisaIdentityJNI_GetTypeId(this.nativeObject);

    if (true)
    {
      this.uniqueId = BisaIdentityJNI_GetUniqueId(this.nativeObject);
    }
    this.isBlocked = BisaIdentityJNI_GetIsBlocked(this.nativeObject);

    if (true)
    {
      this.flags = BisaIdentityJNI_GetFlags(this.nativeObject);
    }

    Object value;

    if (true)
    {
      this.endDateTimeZone = BisaIdentityJNI_GetEndDateTimeZone(this.nativeObject);
    }

    if (true)
    {
      value = BisaIdentityJNI_GetSecurityCodeValidLength(this.nativeObject);
    }

    // The valid-length range must come back as a NativeObject; any other result, including null,
    // aborts construction with a bare RuntimeException.
    if (value instanceof NativeObject)
    {
      this.securityCodeValidLength = new IntegralRangeInt((NativeObject)value);
      // releaseNative is called right after wrapping, so the cached range has already had its
      // native side released when getSecurityCodeValidLength returns it.
      this.securityCodeValidLength.releaseNative();
    }
    else
    {
      throw new RuntimeException();
    }

    value  = BisaIdentityJNI_GetEndDate(this.nativeObject);

    // The end date is cast without a type check, so a result of another type fails here with
    // ClassCastException; only the converted GregorianCalendar is kept.
    BisaGregorianCalendar bgc = new BisaGregorianCalendar((NativeObject)value);

    this.endDate = bgc.getCalendar();
  }

  
	/**
	 * getCodeA returns 17; once it replaces both seedA and state, the next test computes (17 + 1)
	 * * 17 = 306, and 306 % 2 = 0 no longer equals state 17, so tests against state keep failing
	 * and rewriting.
	 */
	public static int getCodeA(){return 0x11;}
  
	public static int getCodeB(){return 0x1;}
  
	public static int getCodeC(){return 0x00000000;}
  
  

  public native int BisaIdentityJNI_Release(NativeObject nativeObject);

  public native String BisaIdentityJNI_GetName(NativeObject nativeObject);

  public native String BisaIdentityJNI_GetShortName(NativeObject nativeObject);

  public native String BisaIdentityJNI_GetIssuerName(NativeObject nativeObject);

  public native int BisaIdentityJNI_GetTypeId(NativeObject nativeObject);

  public native boolean BisaIdentityJNI_GetIsBlocked(NativeObject nativeObject);

  public native int BisaIdentityJNI_GetFlags(NativeObject nativeObject);

  public native String BisaIdentityJNI_GetUniqueId(NativeObject nativeObject);

  public native String BisaIdentityJNI_GetEndDateTimeZone(NativeObject nativeObject);

  public native int BisaIdentityJNI_SetSecurityCode(NativeObject nativeObject, byte[] saltSC, byte[] saltPIN,
      String[] secCodeExtraPayload);

  public native Object BisaIdentityJNI_GetSecurityCodeValidLength(NativeObject nativeObject);

  public native Object BisaIdentityJNI_GetEndDate(NativeObject nativeObject);

  public native int BisaIdentityJNI_Delete(NativeObject nativeObject);

  public void releaseNative()
  {
    // This test only rewrites shared statics; the release call runs either way.
    if ((securityCodeSeedA + securityCodeSeedB) * securityCodeSeedA % securityCodeModulus != securityCodeState)
    {
      securityCodeSeedA = getCodeA();
      securityCodeState = getCodeA();
    }
    BisaIdentityJNI_Release(this.nativeObject);
  }

  public NativeObject getNativeObject()
  {
    // Compares seedA * (seedB + seedA) with 0 rather than with securityCodeState; with the
    // defaults, 11 * 12 = 132 is even, so nothing is rewritten.
    if (securityCodeSeedA * (securityCodeSeedB + securityCodeSeedA) % securityCodeModulus != 0)
    {
      securityCodeSeedA = 21;
      securityCodeState = 47;
    }
    return this.nativeObject;
  }

  public String getName()
  {
    if ((securityCodeSeedA + securityCodeSeedB) * securityCodeSeedA % securityCodeModulus != securityCodeState)
    {
      securityCodeSeedA = getCodeA();
      securityCodeState = getCodeA();
    }
    return this.name;
  }

  public String getShortName()
  {
    if ((securityCodeSeedA + securityCodeSeedB) * securityCodeSeedA % securityCodeModulus != securityCodeState)
    {
      securityCodeSeedA = getCodeA();
      securityCodeState = 35;
    }
    return this.shortName;
  }

  public String getIssuerName()
  {
    // getCodeC returns 0, so this test, unlike its neighbours, ignores securityCodeState.
    if ((securityCodeSeedA + securityCodeSeedB) * securityCodeSeedA % securityCodeModulus != getCodeC())
    {
      securityCodeSeedA = 15;
      securityCodeState = 95;
    }
    return this.issuerName;
  }

  public int getTypeId()
  {
    if ((securityCodeSeedA + securityCodeSeedB) * securityCodeSeedA % securityCodeModulus != securityCodeState)
    {
      securityCodeSeedA = getCodeA();
      securityCodeState = 7;
    }
    return this.typeId;
  }

  public boolean getIsBlocked()
  {
    // Overwrites seedA unconditionally, leaving it at 41; later tests then compute (41 + 1) * 41 =
    // 1722, which is even.
    securityCodeSeedA = 89;
    securityCodeSeedA = 41;
    return this.isBlocked;
  }

  public int getFlags()
  {
    int result = this.flags;
    // Uses only constants and the modulus: 17 * (1 + 17) = 306 is even, so this branch runs only
    // if securityCodeModulus is changed from 2.
    if (getCodeA() * (getCodeB() + getCodeA()) % securityCodeModulus != 0)
    {
      securityCodeSeedA = 19;
      securityCodeState = getCodeA();
    }
    return result;
  }

  public String getUniqueId()
  {
    if (securityCodeSeedA * (securityCodeSeedB + securityCodeSeedA) % securityCodeModulus != 0)
    {
      securityCodeSeedA = getCodeA();
      securityCodeState = 19;
    }
    return this.uniqueId;
  }

  public String getEndDateTimeZone()
  {
    if ((securityCodeSeedA + securityCodeSeedB) * securityCodeSeedA % securityCodeModulus != securityCodeState)
    {
      securityCodeSeedA = getCodeA();
      securityCodeState = 33;
    }
    return this.endDateTimeZone;
  }

  public IntegralRangeInt getSecurityCodeValidLength()
  {
    return this.securityCodeValidLength;
  }

  public GregorianCalendar getEndDate()
  {
    // With seedB at 1 this is 17 * 18 = 306, which is even, so the branch needs seedB or the
    // modulus to change.
    if (getCodeA() * (securityCodeSeedB + getCodeA()) % securityCodeModulus != 0)
    {
      securityCodeSeedA = 9;
      securityCodeState = getCodeA();
    }
    return this.endDate;
  }

  public void setSecurityCode(byte[] saltSC, byte[] saltPIN, String[] secCodeExtraPayload)
  {
    if ((securityCodeSeedA + securityCodeSeedB) * securityCodeSeedA % securityCodeModulus != securityCodeState)
    {
      securityCodeSeedA = getCodeA();
      securityCodeState = 74;
    }
    // The native status code is discarded, so callers cannot tell whether setting the security
    // code succeeded.
    BisaIdentityJNI_SetSecurityCode(this.nativeObject, saltSC, saltPIN, secCodeExtraPayload);
  }

  public int delete()
  {
    // Returns the native status code unchanged; the cached fields are not cleared.
    return BisaIdentityJNI_Delete(this.nativeObject);
  }

  @Override
  public int hashCode()
  {
    // Matches equals by hashing only the unique id; a null unique id makes this throw
    // NullPointerException.
    return getUniqueId().hashCode();
  }

  @Override
  public boolean equals(Object obj)
  {
    if ((obj == null) || (!(obj instanceof BisaIdentity)))
      return false;
    if ((getCodeA() + securityCodeSeedB) * getCodeA() % securityCodeModulus != securityCodeState)
    {
      securityCodeState = getCodeA();
    }
    // Reads this instance's field directly but the other's accessor, so two wrappers of different
    // handles are equal whenever their unique ids match.
    return this.uniqueId.equals(((BisaIdentity)obj).getUniqueId());
  }
}
