package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.MasterPassHeader;
import com.sylatix.labs.qkr.api.data.MasterPassOptIn;
import com.sylatix.labs.qkr.api.data.MasterPassTerms;
import com.sylatix.labs.qkr.api.data.QkrOptIn;
import com.sylatix.labs.qkr.api.data.QkrTerms;
import com.sylatix.labs.qkr.api.data.Registration;
import com.sylatix.labs.qkr.api.data.RequiredCheckBox;
import com.sylatix.labs.qkr.common.model.RegistrationModel;
import com.sylatix.labs.qkr.common.model.RequiredCheckBoxModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

@Metadata(d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006\u00a8\u0006\u0007", d2 = {"Lcom/sylatix/labs/qkr/model/mapper/RegistrationModelUIMapper;", "", "()V", "transform", "Lcom/sylatix/labs/qkr/common/model/RegistrationModel;", "registration", "Lcom/sylatix/labs/qkr/api/data/Registration;", "app_qkrProdKms"})
public final class RegistrationModelUIMapper {
    public static final RegistrationModelUIMapper INSTANCE = new RegistrationModelUIMapper();

    private RegistrationModelUIMapper() {
    }

    public final RegistrationModel transform(Registration registration) {
        if (registration == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        } else {
            RegistrationModel registrationModel = new RegistrationModel();
            List<RequiredCheckBoxModel> qkrTermsList = new ArrayList<>();
            List<RequiredCheckBoxModel> masterPassTermsList = new ArrayList<>();
            MasterPassHeader masterPassHeader = registration.getMasterPassHeader();
            registrationModel.setMasterPassHeader(masterPassHeader != null ? masterPassHeader.getHtml() : null);
            QkrOptIn qkrOptIn = registration.getQkrOptIn();
            registrationModel.setQkrOptIn(qkrOptIn != null ? qkrOptIn.getText() : null);
            MasterPassOptIn masterPassOptIn = registration.getMasterPassOptIn();
            registrationModel.setMasterPassOptIn(masterPassOptIn != null ? masterPassOptIn.getText() : null);
            QkrTerms qkrTerms = registration.getQkrTerms();
            if (qkrTerms != null) {
                List<RequiredCheckBox> qkrCheckBoxes = qkrTerms.getRequiredCheckBoxes();
                if (qkrCheckBoxes != null) {
                    for (RequiredCheckBox requiredCheckBox : qkrCheckBoxes) {
                        RequiredCheckBoxModel requiredCheckBoxModel = RequiredCheckBoxModelUIMapper.INSTANCE.transform(requiredCheckBox);
                        qkrTermsList.add(requiredCheckBoxModel);
                    }
                }
            }

            MasterPassTerms masterPassTerms = registration.getMasterPassTerms();
            if (masterPassTerms != null) {
                List<RequiredCheckBox> masterPassCheckBoxes = masterPassTerms.getRequiredCheckBoxes();
                if (masterPassCheckBoxes != null) {
                    for (RequiredCheckBox requiredCheckBox : masterPassCheckBoxes) {
                        RequiredCheckBoxModel requiredCheckBoxModel = RequiredCheckBoxModelUIMapper.INSTANCE.transform(requiredCheckBox);
                        masterPassTermsList.add(requiredCheckBoxModel);
                    }
                }
            }

            registrationModel.setQkrTerms(qkrTermsList);
            registrationModel.setMasterPassTerms(masterPassTermsList);
            return registrationModel;
        }
    }
}
