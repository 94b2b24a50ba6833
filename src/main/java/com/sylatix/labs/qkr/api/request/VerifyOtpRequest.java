package com.sylatix.labs.qkr.api.request;

import com.sylatix.labs.qkr.api.request.dependencies.RequestInfo;
import com.sylatix.labs.qkr.api.utils.ApiCryptoUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import org.xmlpull.v1.XmlSerializer;

@Metadata(d1 = "\0$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0006\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B?\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\b\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u0012\b\u0010\u0006\u001a\u0004\u0018\u00010\u0005\u0012\b\u0010\u0007\u001a\u0004\u0018\u00010\u0005\u0012\b\u0010\b\u001a\u0004\u0018\u00010\u0005\u0012\b\u0010\t\u001a\u0004\u0018\u00010\u0005\u00a2\u0006\u0002\u0010\nJ\u0010\u0010\u000b\u001a\u00020\f2\u0006\u0010\r\u001a\u00020\u000eH\u0017R\u0010\u0010\t\u001a\u0004\u0018\u00010\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010\u0006\u001a\u0004\u0018\u00010\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010\u0004\u001a\u0004\u0018\u00010\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010\u0007\u001a\u0004\u0018\u00010\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010\b\u001a\u0004\u0018\u00010\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u000f", d2 = {"Lcom/sylatix/labs/qkr/api/request/VerifyOtpRequest;", "Lcom/sylatix/labs/qkr/api/request/OrbiscomRequest;", "requestInfo", "Lcom/sylatix/labs/qkr/api/request/dependencies/RequestInfo;", "otpToken", "", "otp", "verifierType", "verifierValue", "countryCode", "(Lcom/sylatix/labs/qkr/api/request/dependencies/RequestInfo;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", "addRequestXml", "", "xmlSerializer", "Lorg/xmlpull/v1/XmlSerializer;", "api_prodRelease"})
public final class VerifyOtpRequest extends OrbiscomRequest {
    private final String otpToken;
    private final String otp;
    private final String verifierType;
    private final String verifierValue;
    private final String countryCode;

    @Override // com.sylatix.labs.qkr.api.request.OrbiscomRequest
    public void addRequestXml(XmlSerializer xmlSerializer) throws Exception {
        Intrinsics.checkParameterIsNotNull(xmlSerializer, "xmlSerializer");
        xmlSerializer.startTag("", "VerifyOTP");
        xmlSerializer.attribute("", "PublicKey", getPublicKey());
        if (this.otpToken != null) {
            xmlSerializer.attribute("", "OTPToken", this.otpToken);
        }
        if (this.otp != null) {
            xmlSerializer.attribute("", "OTP", this.otp);
        }
        if (this.verifierType != null) {
            xmlSerializer.attribute("", "VerifierType", this.verifierType);
        }
        if (this.verifierValue != null) {
            xmlSerializer.attribute("", "EncryptedVerifierValue", ApiCryptoUtils.INSTANCE.encrypt(getPublicKey(), this.verifierValue));
        }
        if (this.countryCode != null) {
            xmlSerializer.attribute("", "CountryCode", this.countryCode);
        }
        xmlSerializer.endTag("", "VerifyOTP");
    }

    public VerifyOtpRequest(RequestInfo requestInfo, String otpToken, String otp, String verifierType, String verifierValue, String countryCode) {
        super(requestInfo, false);
        Intrinsics.checkParameterIsNotNull(requestInfo, "requestInfo");
        this.otpToken = otpToken;
        this.otp = otp;
        this.verifierType = verifierType;
        this.verifierValue = verifierValue;
        this.countryCode = countryCode;
    }
}
