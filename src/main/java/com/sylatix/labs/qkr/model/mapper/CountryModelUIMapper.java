/*
 * Converts between the API's Country and the UI's CountryModel. transform turns flag strings into
 * booleans and parses the phone length strings into ints, with null read as 0. It replaces a null
 * name or prefix with "", takes privacy from an alternate field when the main one is null, and
 * maps a nested registration through RegistrationModelUIMapper. reverseTransform writes values
 * back with String.valueOf, so booleans become "true" or "false" and a length that was null comes
 * back as "0". It does not write registration back.
 */
package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.Country;
import com.sylatix.labs.qkr.common.model.CountryModel;

import java.util.ArrayList;
import java.util.List;

public final class CountryModelUIMapper {
    public static final CountryModelUIMapper INSTANCE = new CountryModelUIMapper();

    private CountryModelUIMapper() {}

    /**
     * Unlike reverseTransform, a null input here throws IllegalArgumentException rather than
     * NullPointerException.
     */
    public final CountryModel transform(Country value) {
        if (value == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        }

        CountryModel countryModel = new CountryModel();

        countryModel.setCode(value.getCode());
        countryModel.setConsumerLegal(value.getConsumerLegal());
        countryModel.setHelp(value.getHelp());
        countryModel.setMarketingOptInText(value.getMarketingOptInText());
        String masterPass = value.getMasterPass();
        // Only a case-insensitive "true" sets the flag, so null gives false. The same rule applies
        // to validateMobile below.
        countryModel.setMasterPass("true".equalsIgnoreCase(masterPass));
        String name = value.getName();
        countryModel.setName(name == null ? "" : name);
        countryModel.setNationalIdLabel(value.getNationalIdLabel());
        countryModel.setNationalIdLegalText(value.getNationalIdLegalText());
        countryModel.setPhoneCountryCode(value.getPhoneCountryCode());
        countryModel.setImageUrl(value.getImageUrl());
        countryModel.setPhoneNumberPrefix(value.getPhoneNumberPrefix() != null ? value.getPhoneNumberPrefix() : "");
        // A null length becomes 0, and "12" becomes 12. A non-numeric string, including "", makes
        // parseInt throw NumberFormatException.
        countryModel.setPhoneNumberMaxLength(value.getPhoneNumberMaxLength() == null ? 0 : Integer.parseInt(value.getPhoneNumberMaxLength()));
        countryModel.setPhoneNumberMinLength(value.getPhoneNumberMinLength() == null ? 0 : Integer.parseInt(value.getPhoneNumberMinLength()));
        // Fall back to the misspelled privacy field when privacy is missing
        countryModel.setPrivacy(value.getPrivacy() == null && value.getPrivacyMisSpelled() != null ? value.getPrivacyMisSpelled() : value.getPrivacy());
        // Registration is mapped only when present; otherwise the model keeps its default.
        if (value.getRegistration() != null) {
            countryModel.setRegistration(RegistrationModelUIMapper.INSTANCE.transform(value.getRegistration()));
        }
        countryModel.setSupport(value.getSupport());
        countryModel.setTerms(value.getTerms());

        String validateMobile = value.getValidateMobile();
        countryModel.setValidateMobileNumber("true".equalsIgnoreCase(validateMobile));

        return countryModel;
    }

    /**
     * Each element goes through transform, so a null element throws IllegalArgumentException and
     * aborts the whole list.
     */
    public final List<CountryModel> transform(List<Country> countries) {
        if (countries == null || countries.isEmpty()) {
            return new ArrayList<>();
        }
        List<CountryModel> models = new ArrayList<>(countries.size());
        for (Country country : countries) {
            models.add(transform(country));
        }
        return models;
    }

    /**
     * A null model or a null code throws NullPointerException before any other field is copied,
     * though a new Country has already been created.
     */
    public final Country reverseTransform(CountryModel value) {
        Country country = new Country();

        String code = value != null ? value.getCode() : null;
        if (code == null) {
            throw new NullPointerException();
        }
        country.setCode(code);
        country.setConsumerLegal(value.getConsumerLegal());
        country.setHelp(value.getHelp());
        country.setMarketingOptInText(value.getMarketingOptInText());
        // Booleans are written as "true" or "false", which transform reads back as the same
        // values.
        country.setMasterPass(String.valueOf(value.isMasterPass()));
        country.setName(value.getName());
        country.setNationalIdLabel(value.getNationalIdLabel());
        country.setNationalIdLegalText(value.getNationalIdLegalText());
        country.setPhoneCountryCode(value.getPhoneCountryCode());
        country.setImageUrl(value.getImageUrl());
        country.setPhoneNumberPrefix(value.getPhoneNumberPrefix() != null ? value.getPhoneNumberPrefix() : "");
        // The int lengths become strings, so a model length of 0 is written as "0" rather than
        // null.
        country.setPhoneNumberMaxLength(String.valueOf(value.getPhoneNumberMaxLength()));
        country.setPhoneNumberMinLength(String.valueOf(value.getPhoneNumberMinLength()));
        // Only the main privacy field is written, and registration is not copied back at all.
        country.setPrivacy(value.getPrivacy());
        country.setSupport(value.getSupport());
        country.setTerms(value.getTerms());
        country.setValidateMobile(String.valueOf(value.isValidateMobileNumber()));

        return country;
    }
}
