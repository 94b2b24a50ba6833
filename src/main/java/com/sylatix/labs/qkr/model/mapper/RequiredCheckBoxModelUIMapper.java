package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.RequiredCheckBox;
import com.sylatix.labs.qkr.common.model.RequiredCheckBoxModel;

import kotlin.Metadata;

@Metadata(d1 = "\0\u001a\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006J\u0010\u0010\u0007\u001a\u00020\u00062\b\u0010\b\u001a\u0004\u0018\u00010\u0004\u00a8\u0006\t", d2 = {"Lcom/sylatix/labs/qkr/model/mapper/RequiredCheckBoxModelUIMapper;", "", "()V", "reverseTransform", "Lcom/sylatix/labs/qkr/api/data/RequiredCheckBox;", "requiredCheckBoxModel", "Lcom/sylatix/labs/qkr/common/model/RequiredCheckBoxModel;", "transform", "requiredCheckBox", "app_qkrProdKms"})
public final class RequiredCheckBoxModelUIMapper {
    public static final RequiredCheckBoxModelUIMapper INSTANCE = new RequiredCheckBoxModelUIMapper();

    private RequiredCheckBoxModelUIMapper() {
    }

    public final RequiredCheckBoxModel transform(RequiredCheckBox requiredCheckBox) {
        if (requiredCheckBox == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        } else {
            RequiredCheckBoxModel model = new RequiredCheckBoxModel();
            model.setText(requiredCheckBox.getText());
            model.setLinks(LinkModelUIMapper.INSTANCE.transform(requiredCheckBox.getLinks()));
            return model;
        }
    }

    public final RequiredCheckBox reverseTransform(RequiredCheckBoxModel requiredCheckBoxModel) throws Throwable {
        if (requiredCheckBoxModel == null) {
            throw (Throwable)(new IllegalArgumentException("Cannot transform a null value"));
        } else {
            RequiredCheckBox requiredCheckBox = new RequiredCheckBox();
            requiredCheckBox.setText(requiredCheckBoxModel.getText());
            requiredCheckBox.setLinks(LinkModelUIMapper.INSTANCE.reverseTransform(requiredCheckBoxModel.getLinks()));
            return requiredCheckBox;
        }
    }
}
