package app.ui;

/**
 * The OTP methods TypeSelectFragment offers, as the TypeKeys values OtpCheckFragment tells apart:
 * SMS is the phone type, the Knox mail type is the mail key (the one its no-information branch also covers).
 */
public class OtpType {
    public static final String SMS = TypeKeys.sendTypePhone;
    public static final String KNOX_MAIL = TypeKeys.keyEmail;
}
