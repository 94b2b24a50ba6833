/*
 * Maps department DTOs to app models and back, either singly or as lists. Each department's menu
 * list is handed to MenuInfoModelUIMapper in the same direction. The only type change is the
 * market-place flag, which is a string on the DTO and a boolean on the model. The list forms call
 * the single forms once per element through the shared INSTANCE, so a null element throws
 * IllegalArgumentException, while a null or empty list yields a new empty list.
 */
package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.DepartmentInfo;
import com.sylatix.labs.qkr.common.model.DepartmentInfoModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

/**
 * Performing transformations needed to be done between the lib DTO to the app model
 */
public final class DepartmentInfoModelUIMapper {
  /**
   * Single shared instance; the private constructor keeps any other from being created.
   */
  public static final DepartmentInfoModelUIMapper INSTANCE = new DepartmentInfoModelUIMapper();

  private DepartmentInfoModelUIMapper() {
  }

  public final DepartmentInfoModel transform(DepartmentInfo departmentInfo) {
    if (departmentInfo == null) {
      throw new IllegalArgumentException("Cannot transform a null value");
    } else {
      DepartmentInfoModel departmentInfoModel = new DepartmentInfoModel();
      departmentInfoModel.setName(departmentInfo.getName());
      departmentInfoModel.setDescription(departmentInfo.getDescription());
      departmentInfoModel.setDepartmentId(departmentInfo.getDepartmentId());
      departmentInfoModel.setMenuInfoList(MenuInfoModelUIMapper.INSTANCE.transform(departmentInfo.getMenuInfoList()));
      // Only a case-insensitive "true" enables the market place; null or any other text counts as
      // disabled.
      departmentInfoModel.setMarketPlaceEnabled(StringsKt.equals("true", departmentInfo.getEnableMarketPlace(), true));
      return departmentInfoModel;
    }
  }

  public final DepartmentInfo reverseTransform(DepartmentInfoModel departmentInfoModel)
      throws Throwable {
    if (departmentInfoModel == null) {
      throw new IllegalArgumentException("Cannot transform a null value");
    } else {
      DepartmentInfo departmentInfo = new DepartmentInfo();
      departmentInfo.setDepartmentId(departmentInfoModel.getDepartmentId());
      departmentInfo.setName(departmentInfoModel.getName());
      departmentInfo.setDescription(departmentInfoModel.getDescription());
      departmentInfo.setMenuInfoList(MenuInfoModelUIMapper.INSTANCE.reverseTransform(departmentInfoModel.getMenuInfoList()));
      // Stored back as "true" or "false", so a forward transform of the result restores the same
      // flag.
      departmentInfo.setEnableMarketPlace(String.valueOf(departmentInfoModel.getMarketPlaceEnabled()));
      return departmentInfo;
    }
  }

  public final List<DepartmentInfoModel> transform(List<DepartmentInfo> departmentsList) {
    List<DepartmentInfoModel> departmentModels;
    if (departmentsList != null && !departmentsList.isEmpty()) {
      // The list is sized to the input, and its elements stay in input order.
      departmentModels = new ArrayList<>(departmentsList.size());
      for (DepartmentInfo departmentInfo : departmentsList) {
        departmentModels.add(INSTANCE.transform(departmentInfo));
      }
    } else {
      departmentModels = new ArrayList<>();
    }
    return departmentModels;
  }

  public final List<DepartmentInfo> reverseTransform(List<DepartmentInfoModel> departmentsList)
      throws Throwable {
    List<DepartmentInfo> departments;
    if (departmentsList != null && !departmentsList.isEmpty()) {
      departments = new ArrayList<>(departmentsList.size());
      for (DepartmentInfoModel departmentInfoModel : departmentsList) {
        departments.add(INSTANCE.reverseTransform(departmentInfoModel));
      }
    } else {
      departments = new ArrayList<>();
    }
    return departments;
  }
}
