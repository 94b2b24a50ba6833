/*
 * Maps each CHANGE_PWD_INPUT_TYPE ordinal to a presenter switch case: OLD_PASSWORD 1, PASSWORD 2,
 * CONF_PASSWORD 3. Any other constant stays 0, so the presenter falls to its empty default.
 */
package com.sylatix.labs.qkr.screen.profile.password;

import com.sylatix.labs.qkr.common.utils.Constants;

import kotlin.Metadata;

@Metadata
public final class ChangePasswordPresenter$WhenMappings
{
    public static final int[] $EnumSwitchMapping$0;

    static
    {
        int[] mapping = new int[Constants.CHANGE_PWD_INPUT_TYPE.values().length];
        mapping[Constants.CHANGE_PWD_INPUT_TYPE.OLD_PASSWORD.ordinal()] = 1;
        mapping[Constants.CHANGE_PWD_INPUT_TYPE.PASSWORD.ordinal()] = 2;
        mapping[Constants.CHANGE_PWD_INPUT_TYPE.CONF_PASSWORD.ordinal()] = 3;
        $EnumSwitchMapping$0 = mapping;
    }
}
