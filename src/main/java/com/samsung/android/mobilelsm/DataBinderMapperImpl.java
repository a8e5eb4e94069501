/*
 * Maps inflated layouts to their binding classes for androidx data binding, and answers the
 * reverse lookups that the library asks for. getDataBinder turns the incoming layout id into a
 * private constant from 1 to 184 through INTERNAL_LAYOUT_ID_LOOKUP. It then reads the root view's
 * tag and compares it with fixed strings to choose one constructor, so a layout that also has a
 * layout-land copy yields a different class for each tag. getLayoutId runs the other way, from tag
 * string to layout id, through InnerLayoutIdLookup, and convertBrIdToString reads names from
 * InnerBrLookup. Every table is static, filled once in a static initializer when its class is
 * first used, and only read after that.
 */
package com.samsung.android.mobilelsm;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.databinding.ActivityMainBindingImpl;
import com.samsung.android.mobilelsm.databinding.CellDocumentBindingImpl;
import com.samsung.android.mobilelsm.databinding.DialogCustomBindingImpl;
import com.samsung.android.mobilelsm.databinding.DialogDeleteDevicesBindingImpl;
import com.samsung.android.mobilelsm.databinding.DialogNotifyBindingImpl;
import com.samsung.android.mobilelsm.databinding.DialogProgressAutoLayoutBindingImpl;
import com.samsung.android.mobilelsm.databinding.DialogProgressAutoLayoutBindingLandImpl;
import com.samsung.android.mobilelsm.databinding.DialogProgressCreateReportBindingImpl;
import com.samsung.android.mobilelsm.databinding.DialogProgressDehumidifyBindingImpl;
import com.samsung.android.mobilelsm.databinding.DialogProgressNewAutoLayoutBindingImpl;
import com.samsung.android.mobilelsm.databinding.DialogProgressResetCabinetBindingImpl;
import com.samsung.android.mobilelsm.databinding.DialogProgressScanLayoutBindingImpl;
import com.samsung.android.mobilelsm.databinding.DialogProgressStep2BindingImpl;
import com.samsung.android.mobilelsm.databinding.DialogTemperatureAlertBindingImpl;
import com.samsung.android.mobilelsm.databinding.DialogTemperatureScaleBindingImpl;
import com.samsung.android.mobilelsm.databinding.DialogWithTwoButtonBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentAboutBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentAfterCompleteBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentAfterCompleteBindingLandImpl;
import com.samsung.android.mobilelsm.databinding.FragmentAllSettingsBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentAutoSetLayoutBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentAutoSetLayoutBindingLandImpl;
import com.samsung.android.mobilelsm.databinding.FragmentBeforeCompleteBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentBeforeCompleteBindingLandImpl;
import com.samsung.android.mobilelsm.databinding.FragmentCabinetCalibrationBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentCabinetInfoBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentCabinetRgbCcBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentCalendarBottomSheetBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentCalibrationCompleteBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentCalibrationCompleteBindingLandImpl;
import com.samsung.android.mobilelsm.databinding.FragmentCalibrationCompleteV2BindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentCalibrationCompleteV2BindingLandImpl;
import com.samsung.android.mobilelsm.databinding.FragmentCalibrationScopeSelectionBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentChooseSboxGroupBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentColorSpaceBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentCompleteCalibrationBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentCompleteCalibrationBindingLandImpl;
import com.samsung.android.mobilelsm.databinding.FragmentCreateReportBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentCreateSboxGroupBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentDashboardBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentDashboardBindingLandImpl;
import com.samsung.android.mobilelsm.databinding.FragmentDatePickerBottomSheetBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentDeleteDevicesBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentDeleteLogBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentDetailHelpBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentEdgeCorrectionBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentEditConnectionBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentEditLayoutBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentEditLayoutBindingLandImpl;
import com.samsung.android.mobilelsm.databinding.FragmentEditSboxGroupBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentExportDeviceBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentFilePickerBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentFirstTypeBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentFullListBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentHelpBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentHomeContentBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentIPFilterBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentImageSlideBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentImportCalibrationBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentImportDeviceBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentInputSingalPlusBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentLedFrameRate001BindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentLedFrameRateBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentLedPictureSizeBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentLicenseBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentLogBackupBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentLogDayBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentManualLayoutSelectGrBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentManualSetLayoutBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentManualSetLayoutBindingLandImpl;
import com.samsung.android.mobilelsm.databinding.FragmentMasterBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentMessageDisplayBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentModuleRgbCcBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentMonitoringBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentMultiLinkHDRBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentNewAutoLayoutBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentNewAutoLayoutBindingLandImpl;
import com.samsung.android.mobilelsm.databinding.FragmentNewDisplayBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentNewSmcBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentNewSmcBindingLandImpl;
import com.samsung.android.mobilelsm.databinding.FragmentOptionsBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentPictureClaritySettingsBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentPolicyBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentPositionXYDialogBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentQuickControlBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentRecentSearchBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentRepeatTimeBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentResetCabinetBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentResetSboxBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentSBoxInfoBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentSWUpdateBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentSWUpdateCabinetBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentSWUpdateCabinetDetailBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentSboxLayoutDetectionBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentSboxLayoutDetectionBindingLandImpl;
import com.samsung.android.mobilelsm.databinding.FragmentSboxLayoutDisplayBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentSboxLayoutDisplayBindingLandImpl;
import com.samsung.android.mobilelsm.databinding.FragmentSboxSelectionBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentSboxsCalibrationBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentSboxsCalibrationBindingLandImpl;
import com.samsung.android.mobilelsm.databinding.FragmentScanCompleteBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentScanCompleteBindingLandImpl;
import com.samsung.android.mobilelsm.databinding.FragmentSearchBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentSecondTypeBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentSelectDevicesReportBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentSelectReportItemsBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentSelectionSubModuleBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentSelectionSubModuleBindingLandImpl;
import com.samsung.android.mobilelsm.databinding.FragmentSingleSboxSelectionBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentSmcBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentSmcBindingLandImpl;
import com.samsung.android.mobilelsm.databinding.FragmentSmcStep2BindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentSmcStep2BindingLandImpl;
import com.samsung.android.mobilelsm.databinding.FragmentStep1BindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentStep3BindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentStep4BindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentSupportBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentSystemRestartIntervalBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentTestPatternBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentThirdTypeBindingImpl;
import com.samsung.android.mobilelsm.databinding.FragmentWhiteBalanceBindingImpl;
import com.samsung.android.mobilelsm.databinding.IpItemBindingImpl;
import com.samsung.android.mobilelsm.databinding.ItemAddIdRangeBindingImpl;
import com.samsung.android.mobilelsm.databinding.ItemAddedSboxBindingImpl;
import com.samsung.android.mobilelsm.databinding.ItemAlignBindingImpl;
import com.samsung.android.mobilelsm.databinding.ItemAutoAlignBindingImpl;
import com.samsung.android.mobilelsm.databinding.ItemCabinetGroupBindingImpl;
import com.samsung.android.mobilelsm.databinding.ItemCabinetGroupDeviceBindingImpl;
import com.samsung.android.mobilelsm.databinding.ItemCabinetInfoBindingImpl;
import com.samsung.android.mobilelsm.databinding.ItemCabinetSettingBindingImpl;
import com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBindingImpl;
import com.samsung.android.mobilelsm.databinding.ItemChooseSboxWithIdBindingImpl;
import com.samsung.android.mobilelsm.databinding.ItemCmoduleBindingImpl;
import com.samsung.android.mobilelsm.databinding.ItemEditTextBindingImpl;
import com.samsung.android.mobilelsm.databinding.ItemFunctionBindingImpl;
import com.samsung.android.mobilelsm.databinding.ItemGroupCabinet8kBindingImpl;
import com.samsung.android.mobilelsm.databinding.ItemGroupCabinetBindingImpl;
import com.samsung.android.mobilelsm.databinding.ItemGroupCabinetDashboardBindingImpl;
import com.samsung.android.mobilelsm.databinding.ItemGroupCabinetFor8kBindingImpl;
import com.samsung.android.mobilelsm.databinding.ItemGroupSboxDashboardBindingImpl;
import com.samsung.android.mobilelsm.databinding.ItemGroupSboxDeviceBindingImpl;
import com.samsung.android.mobilelsm.databinding.ItemGroupSboxWithCheckboxBindingImpl;
import com.samsung.android.mobilelsm.databinding.ItemGroupSettingBindingImpl;
import com.samsung.android.mobilelsm.databinding.ItemIpLanRj45BindingImpl;
import com.samsung.android.mobilelsm.databinding.ItemLogMonitoringBindingImpl;
import com.samsung.android.mobilelsm.databinding.ItemModuleBindingImpl;
import com.samsung.android.mobilelsm.databinding.ItemMultipleButtonBindingImpl;
import com.samsung.android.mobilelsm.databinding.ItemOptionBindingImpl;
import com.samsung.android.mobilelsm.databinding.ItemPatternBindingImpl;
import com.samsung.android.mobilelsm.databinding.ItemPinableEditTextBindingImpl;
import com.samsung.android.mobilelsm.databinding.ItemPinableFunctionBindingImpl;
import com.samsung.android.mobilelsm.databinding.ItemPinableMultiButtonBindingImpl;
import com.samsung.android.mobilelsm.databinding.ItemPinableOptionBindingImpl;
import com.samsung.android.mobilelsm.databinding.ItemPinableSwitchButtonBindingImpl;
import com.samsung.android.mobilelsm.databinding.ItemRangeIdBindingImpl;
import com.samsung.android.mobilelsm.databinding.ItemSboxBindingImpl;
import com.samsung.android.mobilelsm.databinding.ItemSboxChoiceBindingImpl;
import com.samsung.android.mobilelsm.databinding.ItemSboxDeviceBindingImpl;
import com.samsung.android.mobilelsm.databinding.ItemSboxDeviceDashboardBindingImpl;
import com.samsung.android.mobilelsm.databinding.ItemSboxGroupNoExpandBindingImpl;
import com.samsung.android.mobilelsm.databinding.ItemSboxInfoBindingImpl;
import com.samsung.android.mobilelsm.databinding.ItemSboxSearchBindingImpl;
import com.samsung.android.mobilelsm.databinding.ItemSboxSettingBindingImpl;
import com.samsung.android.mobilelsm.databinding.ItemSboxStatusNoExpandBindingImpl;
import com.samsung.android.mobilelsm.databinding.ItemSboxSwUpdateBindingImpl;
import com.samsung.android.mobilelsm.databinding.ItemSboxWithCheckboxBindingImpl;
import com.samsung.android.mobilelsm.databinding.ItemSboxWithModelBindingImpl;
import com.samsung.android.mobilelsm.databinding.ItemSearchBindingImpl;
import com.samsung.android.mobilelsm.databinding.ItemSectionBindingImpl;
import com.samsung.android.mobilelsm.databinding.ItemSelectSboxWithIpBindingImpl;
import com.samsung.android.mobilelsm.databinding.ItemSelectionBindingImpl;
import com.samsung.android.mobilelsm.databinding.ItemSetCabinetLayoutBindingImpl;
import com.samsung.android.mobilelsm.databinding.ItemSubSectionBindingImpl;
import com.samsung.android.mobilelsm.databinding.ItemSwCabinetBindingImpl;
import com.samsung.android.mobilelsm.databinding.ItemSwGroupCabinetBindingImpl;
import com.samsung.android.mobilelsm.databinding.ItemSwitchButtonBindingImpl;
import com.samsung.android.mobilelsm.databinding.ItemTypeOptionBindingImpl;
import com.samsung.android.mobilelsm.databinding.ItemWhiteBalanceBindingImpl;
import com.samsung.android.mobilelsm.databinding.LayoutAllSettingsFunctionListBindingImpl;
import com.samsung.android.mobilelsm.databinding.LayoutBottomButtonBindingImpl;
import com.samsung.android.mobilelsm.databinding.LayoutBottomOneButtonBindingImpl;
import com.samsung.android.mobilelsm.databinding.LayoutBottomTwoButtonsBindingImpl;
import com.samsung.android.mobilelsm.databinding.LayoutCabinetBindingImpl;
import com.samsung.android.mobilelsm.databinding.LayoutCabinetGroup4kPillarBindingImpl;
import com.samsung.android.mobilelsm.databinding.LayoutCabinetGroup4kUhdBindingImpl;
import com.samsung.android.mobilelsm.databinding.LayoutColorControlBindingImpl;
import com.samsung.android.mobilelsm.databinding.LayoutColorWbControlBindingImpl;
import com.samsung.android.mobilelsm.databinding.LayoutDoubleSpinModalBottomSheetBindingImpl;
import com.samsung.android.mobilelsm.databinding.LayoutEditConnectionContentBindingImpl;
import com.samsung.android.mobilelsm.databinding.LayoutItemSboxWithModelUpperBindingImpl;
import com.samsung.android.mobilelsm.databinding.LayoutListConnectedDeviceBindingImpl;
import com.samsung.android.mobilelsm.databinding.LayoutPageIndicatorBindingImpl;
import com.samsung.android.mobilelsm.databinding.LayoutSboxBindingImpl;
import com.samsung.android.mobilelsm.databinding.LayoutSboxFullBindingImpl;
import com.samsung.android.mobilelsm.databinding.LayoutSearchDeviceBindingImpl;
import com.samsung.android.mobilelsm.databinding.LayoutSliderBarModalBottomSheetBindingImpl;
import com.samsung.android.mobilelsm.databinding.LayoutSpinControlModalBottomSheetBindingImpl;
import com.samsung.android.mobilelsm.databinding.LayoutSubListModalBottomSheetBindingImpl;
import com.samsung.android.mobilelsm.databinding.LayoutTripleSpinModalBottomSheetBindingImpl;
import com.samsung.android.mobilelsm.databinding.LayoutTypeSetLayoutBindingImpl;
import com.samsung.android.mobilelsm.databinding.PopupChangeTargetBindingImpl;
import com.samsung.android.mobilelsm.databinding.PopupChangeTargetSboxAndGroupBindingImpl;
import com.samsung.android.mobilelsm.databinding.ViewCalendarCellBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper base class and overrides its five lookups. It has no
 * instance fields, so every instance gives the same answers from the shared static tables, and
 * creating several instances changes nothing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Numbering starts at 1 because SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder treats 0 as not handled; a layout given 0 here could never be bound. The values
   * run without gaps from 1 to 184, one per layout name.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_CELLDOCUMENT = 2;

  private static final int LAYOUT_DIALOGCUSTOM = 3;

  private static final int LAYOUT_DIALOGDELETEDEVICES = 4;

  private static final int LAYOUT_DIALOGNOTIFY = 5;

  /**
   * Covers both the layout and layout-land copies of dialog_progress_auto_layout. The folder
   * difference is settled later from the view tag inside case 6, not by a second constant.
   */
  private static final int LAYOUT_DIALOGPROGRESSAUTOLAYOUT = 6;

  private static final int LAYOUT_DIALOGPROGRESSCREATEREPORT = 7;

  private static final int LAYOUT_DIALOGPROGRESSDEHUMIDIFY = 8;

  private static final int LAYOUT_DIALOGPROGRESSNEWAUTOLAYOUT = 9;

  private static final int LAYOUT_DIALOGPROGRESSRESETCABINET = 10;

  private static final int LAYOUT_DIALOGPROGRESSSCANLAYOUT = 11;

  private static final int LAYOUT_DIALOGPROGRESSSTEP2 = 12;

  private static final int LAYOUT_DIALOGTEMPERATUREALERT = 13;

  private static final int LAYOUT_DIALOGTEMPERATURESCALE = 14;

  private static final int LAYOUT_DIALOGWITHTWOBUTTON = 15;

  private static final int LAYOUT_FRAGMENTABOUT = 16;

  /**
   * Value 17 stands for both tag forms of fragment_after_complete, the plain one and the
   * layout-land one; the switch tells them apart and picks one of two binding classes.
   */
  private static final int LAYOUT_FRAGMENTAFTERCOMPLETE = 17;

  private static final int LAYOUT_FRAGMENTALLSETTINGS = 18;

  private static final int LAYOUT_FRAGMENTAUTOSETLAYOUT = 19;

  private static final int LAYOUT_FRAGMENTBEFORECOMPLETE = 20;

  private static final int LAYOUT_FRAGMENTCABINETCALIBRATION = 21;

  private static final int LAYOUT_FRAGMENTCABINETINFO = 22;

  private static final int LAYOUT_FRAGMENTCABINETRGBCC = 23;

  private static final int LAYOUT_FRAGMENTCALENDARBOTTOMSHEET = 24;

  private static final int LAYOUT_FRAGMENTCALIBRATIONCOMPLETE = 25;

  /**
   * Values 25 and 26 belong to two separate layouts, fragment_calibration_complete and
   * fragment_calibration_complete_v2. Each has its own layout id, its own case and its own pair of
   * classes, so neither is a variant of the other.
   */
  private static final int LAYOUT_FRAGMENTCALIBRATIONCOMPLETEV2 = 26;

  private static final int LAYOUT_FRAGMENTCALIBRATIONSCOPESELECTION = 27;

  private static final int LAYOUT_FRAGMENTCHOOSESBOXGROUP = 28;

  private static final int LAYOUT_FRAGMENTCOLORSPACE = 29;

  /**
   * Not the same layout as LAYOUT_FRAGMENTCALIBRATIONCOMPLETE (25). fragment_complete_calibration
   * has its own value 30, although both layouts have layout-land copies that the switch handles.
   */
  private static final int LAYOUT_FRAGMENTCOMPLETECALIBRATION = 30;

  private static final int LAYOUT_FRAGMENTCREATEREPORT = 31;

  private static final int LAYOUT_FRAGMENTCREATESBOXGROUP = 32;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 33;

  private static final int LAYOUT_FRAGMENTDATEPICKERBOTTOMSHEET = 34;

  private static final int LAYOUT_FRAGMENTDELETEDEVICES = 35;

  private static final int LAYOUT_FRAGMENTDELETELOG = 36;

  private static final int LAYOUT_FRAGMENTDETAILHELP = 37;

  private static final int LAYOUT_FRAGMENTEDGECORRECTION = 38;

  private static final int LAYOUT_FRAGMENTEDITCONNECTION = 39;

  private static final int LAYOUT_FRAGMENTEDITLAYOUT = 40;

  private static final int LAYOUT_FRAGMENTEDITSBOXGROUP = 41;

  private static final int LAYOUT_FRAGMENTEXPORTDEVICE = 42;

  private static final int LAYOUT_FRAGMENTFILEPICKER = 43;

  private static final int LAYOUT_FRAGMENTFIRSTTYPE = 44;

  private static final int LAYOUT_FRAGMENTFULLLIST = 45;

  private static final int LAYOUT_FRAGMENTHELP = 46;

  private static final int LAYOUT_FRAGMENTHOMECONTENT = 47;

  private static final int LAYOUT_FRAGMENTIPFILTER = 48;

  private static final int LAYOUT_FRAGMENTIMAGESLIDE = 49;

  private static final int LAYOUT_FRAGMENTIMPORTCALIBRATION = 50;

  private static final int LAYOUT_FRAGMENTIMPORTDEVICE = 51;

  private static final int LAYOUT_FRAGMENTINPUTSINGALPLUS = 52;

  private static final int LAYOUT_FRAGMENTLEDFRAMERATE = 53;

  /**
   * Kept apart from LAYOUT_FRAGMENTLEDFRAMERATE (53). fragment_led_frame_rate_001 is its own
   * layout, and its tag "layout/fragment_led_frame_rate_001_0" differs from the plain one only by
   * the "_001" part, so each string has to be matched exactly.
   */
  private static final int LAYOUT_FRAGMENTLEDFRAMERATE001 = 54;

  private static final int LAYOUT_FRAGMENTLEDPICTURESIZE = 55;

  private static final int LAYOUT_FRAGMENTLICENSE = 56;

  private static final int LAYOUT_FRAGMENTLOGBACKUP = 57;

  private static final int LAYOUT_FRAGMENTLOGDAY = 58;

  private static final int LAYOUT_FRAGMENTMANUALLAYOUTSELECTGR = 59;

  private static final int LAYOUT_FRAGMENTMANUALSETLAYOUT = 60;

  private static final int LAYOUT_FRAGMENTMASTER = 61;

  private static final int LAYOUT_FRAGMENTMESSAGEDISPLAY = 62;

  private static final int LAYOUT_FRAGMENTMODULERGBCC = 63;

  private static final int LAYOUT_FRAGMENTMONITORING = 64;

  private static final int LAYOUT_FRAGMENTMULTILINKHDR = 65;

  private static final int LAYOUT_FRAGMENTNEWAUTOLAYOUT = 66;

  private static final int LAYOUT_FRAGMENTNEWDISPLAY = 67;

  private static final int LAYOUT_FRAGMENTNEWSMC = 68;

  private static final int LAYOUT_FRAGMENTOPTIONS = 69;

  private static final int LAYOUT_FRAGMENTPICTURECLARITYSETTINGS = 70;

  private static final int LAYOUT_FRAGMENTPOLICY = 71;

  private static final int LAYOUT_FRAGMENTPOSITIONXYDIALOG = 72;

  private static final int LAYOUT_FRAGMENTQUICKCONTROL = 73;

  private static final int LAYOUT_FRAGMENTRECENTSEARCH = 74;

  private static final int LAYOUT_FRAGMENTREPEATTIME = 75;

  private static final int LAYOUT_FRAGMENTRESETCABINET = 76;

  private static final int LAYOUT_FRAGMENTRESETSBOX = 77;

  private static final int LAYOUT_FRAGMENTSBOXINFO = 78;

  private static final int LAYOUT_FRAGMENTSWUPDATE = 79;

  private static final int LAYOUT_FRAGMENTSWUPDATECABINET = 80;

  private static final int LAYOUT_FRAGMENTSWUPDATECABINETDETAIL = 81;

  private static final int LAYOUT_FRAGMENTSBOXLAYOUTDETECTION = 82;

  private static final int LAYOUT_FRAGMENTSBOXLAYOUTDISPLAY = 83;

  private static final int LAYOUT_FRAGMENTSBOXSELECTION = 84;

  private static final int LAYOUT_FRAGMENTSBOXSCALIBRATION = 85;

  private static final int LAYOUT_FRAGMENTSCANCOMPLETE = 86;

  private static final int LAYOUT_FRAGMENTSEARCH = 87;

  private static final int LAYOUT_FRAGMENTSECONDTYPE = 88;

  private static final int LAYOUT_FRAGMENTSELECTDEVICESREPORT = 89;

  private static final int LAYOUT_FRAGMENTSELECTREPORTITEMS = 90;

  private static final int LAYOUT_FRAGMENTSELECTIONSUBMODULE = 91;

  private static final int LAYOUT_FRAGMENTSINGLESBOXSELECTION = 92;

  private static final int LAYOUT_FRAGMENTSMC = 93;

  private static final int LAYOUT_FRAGMENTSMCSTEP2 = 94;

  private static final int LAYOUT_FRAGMENTSTEP1 = 95;

  private static final int LAYOUT_FRAGMENTSTEP3 = 96;

  private static final int LAYOUT_FRAGMENTSTEP4 = 97;

  private static final int LAYOUT_FRAGMENTSUPPORT = 98;

  private static final int LAYOUT_FRAGMENTSYSTEMRESTARTINTERVAL = 99;

  private static final int LAYOUT_FRAGMENTTESTPATTERN = 100;

  private static final int LAYOUT_FRAGMENTTHIRDTYPE = 101;

  private static final int LAYOUT_FRAGMENTWHITEBALANCE = 102;

  private static final int LAYOUT_IPITEM = 103;

  private static final int LAYOUT_ITEMADDIDRANGE = 104;

  private static final int LAYOUT_ITEMADDEDSBOX = 105;

  private static final int LAYOUT_ITEMALIGN = 106;

  private static final int LAYOUT_ITEMAUTOALIGN = 107;

  private static final int LAYOUT_ITEMCABINETGROUP = 108;

  private static final int LAYOUT_ITEMCABINETGROUPDEVICE = 109;

  private static final int LAYOUT_ITEMCABINETINFO = 110;

  private static final int LAYOUT_ITEMCABINETSETTING = 111;

  private static final int LAYOUT_ITEMCHECKBOXWITHTEXT = 112;

  private static final int LAYOUT_ITEMCHOOSESBOXWITHID = 113;

  private static final int LAYOUT_ITEMCMODULE = 114;

  private static final int LAYOUT_ITEMEDITTEXT = 115;

  private static final int LAYOUT_ITEMFUNCTION = 116;

  private static final int LAYOUT_ITEMGROUPCABINET = 117;

  /**
   * Value 118 is item_group_cabinet_8k, which is a different layout from item_group_cabinet_for_8k
   * (120). Their names differ only by "for_", so a tag for one never matches the case of the
   * other.
   */
  private static final int LAYOUT_ITEMGROUPCABINET8K = 118;

  private static final int LAYOUT_ITEMGROUPCABINETDASHBOARD = 119;

  private static final int LAYOUT_ITEMGROUPCABINETFOR8K = 120;

  private static final int LAYOUT_ITEMGROUPSBOXDASHBOARD = 121;

  private static final int LAYOUT_ITEMGROUPSBOXDEVICE = 122;

  private static final int LAYOUT_ITEMGROUPSBOXWITHCHECKBOX = 123;

  private static final int LAYOUT_ITEMGROUPSETTING = 124;

  private static final int LAYOUT_ITEMIPLANRJ45 = 125;

  private static final int LAYOUT_ITEMLOGMONITORING = 126;

  private static final int LAYOUT_ITEMMODULE = 127;

  private static final int LAYOUT_ITEMMULTIPLEBUTTON = 128;

  private static final int LAYOUT_ITEMOPTION = 129;

  private static final int LAYOUT_ITEMPATTERN = 130;

  private static final int LAYOUT_ITEMPINABLEEDITTEXT = 131;

  private static final int LAYOUT_ITEMPINABLEFUNCTION = 132;

  private static final int LAYOUT_ITEMPINABLEMULTIBUTTON = 133;

  private static final int LAYOUT_ITEMPINABLEOPTION = 134;

  private static final int LAYOUT_ITEMPINABLESWITCHBUTTON = 135;

  private static final int LAYOUT_ITEMRANGEID = 136;

  private static final int LAYOUT_ITEMSBOX = 137;

  private static final int LAYOUT_ITEMSBOXCHOICE = 138;

  private static final int LAYOUT_ITEMSBOXDEVICE = 139;

  private static final int LAYOUT_ITEMSBOXDEVICEDASHBOARD = 140;

  private static final int LAYOUT_ITEMSBOXGROUPNOEXPAND = 141;

  private static final int LAYOUT_ITEMSBOXINFO = 142;

  private static final int LAYOUT_ITEMSBOXSEARCH = 143;

  private static final int LAYOUT_ITEMSBOXSETTING = 144;

  private static final int LAYOUT_ITEMSBOXSTATUSNOEXPAND = 145;

  private static final int LAYOUT_ITEMSBOXSWUPDATE = 146;

  private static final int LAYOUT_ITEMSBOXWITHCHECKBOX = 147;

  private static final int LAYOUT_ITEMSBOXWITHMODEL = 148;

  private static final int LAYOUT_ITEMSEARCH = 149;

  private static final int LAYOUT_ITEMSECTION = 150;

  private static final int LAYOUT_ITEMSELECTSBOXWITHIP = 151;

  private static final int LAYOUT_ITEMSELECTION = 152;

  private static final int LAYOUT_ITEMSETCABINETLAYOUT = 153;

  private static final int LAYOUT_ITEMSUBSECTION = 154;

  private static final int LAYOUT_ITEMSWCABINET = 155;

  private static final int LAYOUT_ITEMSWGROUPCABINET = 156;

  private static final int LAYOUT_ITEMSWITCHBUTTON = 157;

  private static final int LAYOUT_ITEMTYPEOPTION = 158;

  private static final int LAYOUT_ITEMWHITEBALANCE = 159;

  /**
   * Layout names that already begin with "layout_" still get the "layout/" folder prefix in their
   * tag. For example, this one must arrive as "layout/layout_all_settings_function_list_0".
   */
  private static final int LAYOUT_LAYOUTALLSETTINGSFUNCTIONLIST = 160;

  private static final int LAYOUT_LAYOUTBOTTOMBUTTON = 161;

  private static final int LAYOUT_LAYOUTBOTTOMONEBUTTON = 162;

  private static final int LAYOUT_LAYOUTBOTTOMTWOBUTTONS = 163;

  private static final int LAYOUT_LAYOUTCABINET = 164;

  private static final int LAYOUT_LAYOUTCABINETGROUP4KPILLAR = 165;

  private static final int LAYOUT_LAYOUTCABINETGROUP4KUHD = 166;

  private static final int LAYOUT_LAYOUTCOLORCONTROL = 167;

  private static final int LAYOUT_LAYOUTCOLORWBCONTROL = 168;

  private static final int LAYOUT_LAYOUTDOUBLESPINMODALBOTTOMSHEET = 169;

  private static final int LAYOUT_LAYOUTEDITCONNECTIONCONTENT = 170;

  private static final int LAYOUT_LAYOUTITEMSBOXWITHMODELUPPER = 171;

  private static final int LAYOUT_LAYOUTLISTCONNECTEDDEVICE = 172;

  private static final int LAYOUT_LAYOUTPAGEINDICATOR = 173;

  private static final int LAYOUT_LAYOUTSBOX = 174;

  private static final int LAYOUT_LAYOUTSBOXFULL = 175;

  private static final int LAYOUT_LAYOUTSEARCHDEVICE = 176;

  private static final int LAYOUT_LAYOUTSLIDERBARMODALBOTTOMSHEET = 177;

  private static final int LAYOUT_LAYOUTSPINCONTROLMODALBOTTOMSHEET = 178;

  private static final int LAYOUT_LAYOUTSUBLISTMODALBOTTOMSHEET = 179;

  private static final int LAYOUT_LAYOUTTRIPLESPINMODALBOTTOMSHEET = 180;

  private static final int LAYOUT_LAYOUTTYPESETLAYOUT = 181;

  private static final int LAYOUT_POPUPCHANGETARGET = 182;

  private static final int LAYOUT_POPUPCHANGETARGETSBOXANDGROUP = 183;

  /**
   * The highest value, 184, equals the number of constants, the capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP and the count of puts in its static block. A layout with a constant
   * but no put makes the lookup return 0, and one with a put but no case leaves the switch; either
   * way getDataBinder returns null.
   */
  private static final int LAYOUT_VIEWCALENDARCELL = 184;

  /**
   * Translates layout ids, which are arbitrary ints, into the small constants above, which serve
   * as the switch's case labels. Capacity 184 matches the 184 puts, so the array is sized for all
   * entries when it is created.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(184);

  static {
    // Filled in the class's static initializer, so the table is complete before any getDataBinder
    // call reads it. SparseIntArray.put replaces an earlier value under the same key, so each
    // layout id ends up mapped to one constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_document, LAYOUT_CELLDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_custom, LAYOUT_DIALOGCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_devices, LAYOUT_DIALOGDELETEDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_notify, LAYOUT_DIALOGNOTIFY);
    // One put per layout name, not per tag. dialog_progress_auto_layout has two tag strings but a
    // single layout id, so it maps to 6 only once, whereas InnerLayoutIdLookup gives both tags
    // their own entries.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_progress_auto_layout, LAYOUT_DIALOGPROGRESSAUTOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_progress_create_report, LAYOUT_DIALOGPROGRESSCREATEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_progress_dehumidify, LAYOUT_DIALOGPROGRESSDEHUMIDIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_progress_new_auto_layout, LAYOUT_DIALOGPROGRESSNEWAUTOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_progress_reset_cabinet, LAYOUT_DIALOGPROGRESSRESETCABINET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_progress_scan_layout, LAYOUT_DIALOGPROGRESSSCANLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_progress_step_2, LAYOUT_DIALOGPROGRESSSTEP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_temperature_alert, LAYOUT_DIALOGTEMPERATUREALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_temperature_scale, LAYOUT_DIALOGTEMPERATURESCALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_with_two_button, LAYOUT_DIALOGWITHTWOBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_after_complete, LAYOUT_FRAGMENTAFTERCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_settings, LAYOUT_FRAGMENTALLSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auto_set_layout, LAYOUT_FRAGMENTAUTOSETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_before_complete, LAYOUT_FRAGMENTBEFORECOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cabinet_calibration, LAYOUT_FRAGMENTCABINETCALIBRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cabinet_info, LAYOUT_FRAGMENTCABINETINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cabinet_rgb_cc, LAYOUT_FRAGMENTCABINETRGBCC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calendar_bottom_sheet, LAYOUT_FRAGMENTCALENDARBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calibration_complete, LAYOUT_FRAGMENTCALIBRATIONCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calibration_complete_v2, LAYOUT_FRAGMENTCALIBRATIONCOMPLETEV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calibration_scope_selection, LAYOUT_FRAGMENTCALIBRATIONSCOPESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_sbox_group, LAYOUT_FRAGMENTCHOOSESBOXGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_color_space, LAYOUT_FRAGMENTCOLORSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_complete_calibration, LAYOUT_FRAGMENTCOMPLETECALIBRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_report, LAYOUT_FRAGMENTCREATEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_sbox_group, LAYOUT_FRAGMENTCREATESBOXGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_date_picker_bottom_sheet, LAYOUT_FRAGMENTDATEPICKERBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_devices, LAYOUT_FRAGMENTDELETEDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_log, LAYOUT_FRAGMENTDELETELOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_help, LAYOUT_FRAGMENTDETAILHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edge_correction, LAYOUT_FRAGMENTEDGECORRECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_connection, LAYOUT_FRAGMENTEDITCONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_layout, LAYOUT_FRAGMENTEDITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_sbox_group, LAYOUT_FRAGMENTEDITSBOXGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_export_device, LAYOUT_FRAGMENTEXPORTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_file_picker, LAYOUT_FRAGMENTFILEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_first_type, LAYOUT_FRAGMENTFIRSTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_full_list, LAYOUT_FRAGMENTFULLLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help, LAYOUT_FRAGMENTHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_content, LAYOUT_FRAGMENTHOMECONTENT);
    // Pairs fragment_i_p_filter with LAYOUT_FRAGMENTIPFILTER. The underscored layout name is the
    // form that appears in the tag, while the constant and the class FragmentIPFilterBindingImpl
    // drop those underscores.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_i_p_filter, LAYOUT_FRAGMENTIPFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_slide, LAYOUT_FRAGMENTIMAGESLIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_import_calibration, LAYOUT_FRAGMENTIMPORTCALIBRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_import_device, LAYOUT_FRAGMENTIMPORTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_input_singal_plus, LAYOUT_FRAGMENTINPUTSINGALPLUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_led_frame_rate, LAYOUT_FRAGMENTLEDFRAMERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_led_frame_rate_001, LAYOUT_FRAGMENTLEDFRAMERATE001);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_led_picture_size, LAYOUT_FRAGMENTLEDPICTURESIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_license, LAYOUT_FRAGMENTLICENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_log_backup, LAYOUT_FRAGMENTLOGBACKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_log_day, LAYOUT_FRAGMENTLOGDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manual_layout_select_gr, LAYOUT_FRAGMENTMANUALLAYOUTSELECTGR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manual_set_layout, LAYOUT_FRAGMENTMANUALSETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_master, LAYOUT_FRAGMENTMASTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_display, LAYOUT_FRAGMENTMESSAGEDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_module_rgb_cc, LAYOUT_FRAGMENTMODULERGBCC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_monitoring, LAYOUT_FRAGMENTMONITORING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_multi_link_h_d_r, LAYOUT_FRAGMENTMULTILINKHDR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_auto_layout, LAYOUT_FRAGMENTNEWAUTOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_display, LAYOUT_FRAGMENTNEWDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_smc, LAYOUT_FRAGMENTNEWSMC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_options, LAYOUT_FRAGMENTOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_picture_clarity_settings, LAYOUT_FRAGMENTPICTURECLARITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_policy, LAYOUT_FRAGMENTPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_position_x_y_dialog, LAYOUT_FRAGMENTPOSITIONXYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quick_control, LAYOUT_FRAGMENTQUICKCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recent_search, LAYOUT_FRAGMENTRECENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_repeat_time, LAYOUT_FRAGMENTREPEATTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reset_cabinet, LAYOUT_FRAGMENTRESETCABINET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reset_sbox, LAYOUT_FRAGMENTRESETSBOX);
    // fragment_s_box_info writes "s_box" with an underscore, unlike the other layouts here, which
    // use "sbox". Its tag in case 78 must keep that spelling.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_s_box_info, LAYOUT_FRAGMENTSBOXINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_s_w_update, LAYOUT_FRAGMENTSWUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_s_w_update_cabinet, LAYOUT_FRAGMENTSWUPDATECABINET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_s_w_update_cabinet_detail, LAYOUT_FRAGMENTSWUPDATECABINETDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sbox_layout_detection, LAYOUT_FRAGMENTSBOXLAYOUTDETECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sbox_layout_display, LAYOUT_FRAGMENTSBOXLAYOUTDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sbox_selection, LAYOUT_FRAGMENTSBOXSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sboxs_calibration, LAYOUT_FRAGMENTSBOXSCALIBRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_complete, LAYOUT_FRAGMENTSCANCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_second_type, LAYOUT_FRAGMENTSECONDTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_devices_report, LAYOUT_FRAGMENTSELECTDEVICESREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_report_items, LAYOUT_FRAGMENTSELECTREPORTITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_selection_sub_module, LAYOUT_FRAGMENTSELECTIONSUBMODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_single_sbox_selection, LAYOUT_FRAGMENTSINGLESBOXSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smc, LAYOUT_FRAGMENTSMC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smc_step2, LAYOUT_FRAGMENTSMCSTEP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_step1, LAYOUT_FRAGMENTSTEP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_step3, LAYOUT_FRAGMENTSTEP3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_step4, LAYOUT_FRAGMENTSTEP4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_support, LAYOUT_FRAGMENTSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_system_restart_interval, LAYOUT_FRAGMENTSYSTEMRESTARTINTERVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_pattern, LAYOUT_FRAGMENTTESTPATTERN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_third_type, LAYOUT_FRAGMENTTHIRDTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_white_balance, LAYOUT_FRAGMENTWHITEBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ip_item, LAYOUT_IPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_id_range, LAYOUT_ITEMADDIDRANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_added_sbox, LAYOUT_ITEMADDEDSBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_align, LAYOUT_ITEMALIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_auto_align, LAYOUT_ITEMAUTOALIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cabinet_group, LAYOUT_ITEMCABINETGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cabinet_group_device, LAYOUT_ITEMCABINETGROUPDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cabinet_info, LAYOUT_ITEMCABINETINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cabinet_setting, LAYOUT_ITEMCABINETSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkbox_with_text, LAYOUT_ITEMCHECKBOXWITHTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_sbox_with_id, LAYOUT_ITEMCHOOSESBOXWITHID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cmodule, LAYOUT_ITEMCMODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_edit_text, LAYOUT_ITEMEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_function, LAYOUT_ITEMFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_cabinet, LAYOUT_ITEMGROUPCABINET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_cabinet_8k, LAYOUT_ITEMGROUPCABINET8K);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_cabinet_dashboard, LAYOUT_ITEMGROUPCABINETDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_cabinet_for_8k, LAYOUT_ITEMGROUPCABINETFOR8K);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_sbox_dashboard, LAYOUT_ITEMGROUPSBOXDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_sbox_device, LAYOUT_ITEMGROUPSBOXDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_sbox_with_checkbox, LAYOUT_ITEMGROUPSBOXWITHCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_setting, LAYOUT_ITEMGROUPSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ip_lan_rj45, LAYOUT_ITEMIPLANRJ45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_log_monitoring, LAYOUT_ITEMLOGMONITORING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_module, LAYOUT_ITEMMODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_multiple_button, LAYOUT_ITEMMULTIPLEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_option, LAYOUT_ITEMOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pattern, LAYOUT_ITEMPATTERN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pinable_edit_text, LAYOUT_ITEMPINABLEEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pinable_function, LAYOUT_ITEMPINABLEFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pinable_multi_button, LAYOUT_ITEMPINABLEMULTIBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pinable_option, LAYOUT_ITEMPINABLEOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pinable_switch_button, LAYOUT_ITEMPINABLESWITCHBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_range_id, LAYOUT_ITEMRANGEID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sbox, LAYOUT_ITEMSBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sbox_choice, LAYOUT_ITEMSBOXCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sbox_device, LAYOUT_ITEMSBOXDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sbox_device_dashboard, LAYOUT_ITEMSBOXDEVICEDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sbox_group_no_expand, LAYOUT_ITEMSBOXGROUPNOEXPAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sbox_info, LAYOUT_ITEMSBOXINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sbox_search, LAYOUT_ITEMSBOXSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sbox_setting, LAYOUT_ITEMSBOXSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sbox_status_no_expand, LAYOUT_ITEMSBOXSTATUSNOEXPAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sbox_sw_update, LAYOUT_ITEMSBOXSWUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sbox_with_checkbox, LAYOUT_ITEMSBOXWITHCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sbox_with_model, LAYOUT_ITEMSBOXWITHMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search, LAYOUT_ITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_section, LAYOUT_ITEMSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_sbox_with_ip, LAYOUT_ITEMSELECTSBOXWITHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_selection, LAYOUT_ITEMSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_set_cabinet_layout, LAYOUT_ITEMSETCABINETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sub_section, LAYOUT_ITEMSUBSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sw_cabinet, LAYOUT_ITEMSWCABINET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sw_group_cabinet, LAYOUT_ITEMSWGROUPCABINET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_switch_button, LAYOUT_ITEMSWITCHBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_type_option, LAYOUT_ITEMTYPEOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_white_balance, LAYOUT_ITEMWHITEBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_all_settings_function_list, LAYOUT_LAYOUTALLSETTINGSFUNCTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_button, LAYOUT_LAYOUTBOTTOMBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_one_button, LAYOUT_LAYOUTBOTTOMONEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_two_buttons, LAYOUT_LAYOUTBOTTOMTWOBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cabinet, LAYOUT_LAYOUTCABINET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cabinet_group_4k_pillar, LAYOUT_LAYOUTCABINETGROUP4KPILLAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cabinet_group_4k_uhd, LAYOUT_LAYOUTCABINETGROUP4KUHD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_color_control, LAYOUT_LAYOUTCOLORCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_color_wb_control, LAYOUT_LAYOUTCOLORWBCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_double_spin_modal_bottom_sheet, LAYOUT_LAYOUTDOUBLESPINMODALBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_edit_connection_content, LAYOUT_LAYOUTEDITCONNECTIONCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_sbox_with_model_upper, LAYOUT_LAYOUTITEMSBOXWITHMODELUPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_list_connected_device, LAYOUT_LAYOUTLISTCONNECTEDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_page_indicator, LAYOUT_LAYOUTPAGEINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sbox, LAYOUT_LAYOUTSBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sbox_full, LAYOUT_LAYOUTSBOXFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_device, LAYOUT_LAYOUTSEARCHDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_slider_bar_modal_bottom_sheet, LAYOUT_LAYOUTSLIDERBARMODALBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_spin_control_modal_bottom_sheet, LAYOUT_LAYOUTSPINCONTROLMODALBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sub_list_modal_bottom_sheet, LAYOUT_LAYOUTSUBLISTMODALBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_triple_spin_modal_bottom_sheet, LAYOUT_LAYOUTTRIPLESPINMODALBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_type_set_layout, LAYOUT_LAYOUTTYPESETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_change_target, LAYOUT_POPUPCHANGETARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_change_target_sbox_and_group, LAYOUT_POPUPCHANGETARGETSBOXANDGROUP);
    // Last of the 184 puts. Each constant from 1 to 184 appears in exactly one put, so every case
    // label in the switch is reachable from one layout id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_calendar_cell, LAYOUT_VIEWCALENDARCELL);
  }

  /**
   * Builds the binding object for a single inflated root view. The layout id is first turned into
   * a local constant, and an unknown id returns null without touching the view. For a known id,
   * the root's tag must be a non-null object equal to one of that layout's expected strings, and
   * the matched string decides which constructor runs; every constructor receives the same
   * component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for an id that is not in the table, such as a layout with no
    // entry here. The next test treats 0 as not handled by this mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values reach the tag checks. With 0 the method goes straight to the final
    // return null and never reads the view, so view may be null for such ids; for a known id, a
    // null view fails at getTag with a NullPointerException.
    if(localizedLayoutId > 0) {
      // The tag is read once and kept as an Object, so a tag of any type gets past this point.
      // Only a String equal to one of the literals can match a case, because each comparison calls
      // equals on the literal.
      final Object tag = view.getTag();
      // A missing tag is reported differently from a wrong one. A null tag throws RuntimeException
      // before the switch, while a non-null tag that matches none of the layout's strings reaches
      // that case's IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so no case falls through into another.
      // Control can leave the switch only for a positive constant that has no case, and then it
      // returns null.
      switch(localizedLayoutId) {
        // Example: for R.layout.activity_main the lookup gives 1, and a root tagged
        // "layout/activity_main_0" yields ActivityMainBindingImpl. Any other tag throws, even
        // "layout-land/activity_main_0", because only the plain folder is listed for this layout.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          // The message names the layout and appends the received tag through string
          // concatenation. A tag that belongs to another layout, for example
          // "layout/cell_document_0", therefore shows up word for word in the exception.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // Case 2 accepts exactly "layout/cell_document_0". The layout name and the "_0" suffix
        // both have to be present, because equals compares whole strings and has no notion of a
        // prefix.
        case  LAYOUT_CELLDOCUMENT: {
          if ("layout/cell_document_0".equals(tag)) {
            return new CellDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_document is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCUSTOM: {
          if ("layout/dialog_custom_0".equals(tag)) {
            return new DialogCustomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETEDEVICES: {
          if ("layout/dialog_delete_devices_0".equals(tag)) {
            return new DialogDeleteDevicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_devices is invalid. Received: " + tag);
        }
        // dialog_notify has one folder form only. A tag equal to "layout/dialog_notify_0" gives
        // DialogNotifyBindingImpl, and anything else ends in the IllegalArgumentException below.
        case  LAYOUT_DIALOGNOTIFY: {
          if ("layout/dialog_notify_0".equals(tag)) {
            return new DialogNotifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_notify is invalid. Received: " + tag);
        }
        // Case 6 accepts two tags for one layout id. The layout-land tag is tested first, but the
        // two strings differ and equals is exact, so the order of the tests does not change the
        // result: "layout-land/dialog_progress_auto_layout_0" gives the Land class and
        // "layout/dialog_progress_auto_layout_0" gives the plain one.
        case  LAYOUT_DIALOGPROGRESSAUTOLAYOUT: {
          if ("layout-land/dialog_progress_auto_layout_0".equals(tag)) {
            return new DialogProgressAutoLayoutBindingLandImpl(component, view);
          }
          // Reached only when the tag was not the layout-land string. A root from the plain folder
          // gets DialogProgressAutoLayoutBindingImpl here.
          if ("layout/dialog_progress_auto_layout_0".equals(tag)) {
            return new DialogProgressAutoLayoutBindingImpl(component, view);
          }
          // Both accepted strings have failed at this point. A tag such as
          // "layout-sw600dp/dialog_progress_auto_layout_0" ends up here because no check in this
          // case lists that folder.
          throw new IllegalArgumentException("The tag for dialog_progress_auto_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROGRESSCREATEREPORT: {
          if ("layout/dialog_progress_create_report_0".equals(tag)) {
            return new DialogProgressCreateReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_progress_create_report is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROGRESSDEHUMIDIFY: {
          if ("layout/dialog_progress_dehumidify_0".equals(tag)) {
            return new DialogProgressDehumidifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_progress_dehumidify is invalid. Received: " + tag);
        }
        // Unlike case 6, dialog_progress_new_auto_layout accepts only the plain-folder tag, so its
        // case has a single check and a single class.
        case  LAYOUT_DIALOGPROGRESSNEWAUTOLAYOUT: {
          if ("layout/dialog_progress_new_auto_layout_0".equals(tag)) {
            return new DialogProgressNewAutoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_progress_new_auto_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROGRESSRESETCABINET: {
          if ("layout/dialog_progress_reset_cabinet_0".equals(tag)) {
            return new DialogProgressResetCabinetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_progress_reset_cabinet is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROGRESSSCANLAYOUT: {
          if ("layout/dialog_progress_scan_layout_0".equals(tag)) {
            return new DialogProgressScanLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_progress_scan_layout is invalid. Received: " + tag);
        }
        // The tag must be exactly "layout/dialog_progress_step_2_0". The layout name already ends
        // in "_2" and the trailing "_0" comes after it, so dropping either part makes the match
        // fail.
        case  LAYOUT_DIALOGPROGRESSSTEP2: {
          if ("layout/dialog_progress_step_2_0".equals(tag)) {
            return new DialogProgressStep2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_progress_step_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTEMPERATUREALERT: {
          if ("layout/dialog_temperature_alert_0".equals(tag)) {
            return new DialogTemperatureAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_temperature_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTEMPERATURESCALE: {
          if ("layout/dialog_temperature_scale_0".equals(tag)) {
            return new DialogTemperatureScaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_temperature_scale is invalid. Received: " + tag);
        }
        // dialog_with_two_button keeps "button" in the singular, unlike layout_bottom_two_buttons
        // in case 163. Each tag must use its own layout's spelling to get past its check.
        case  LAYOUT_DIALOGWITHTWOBUTTON: {
          if ("layout/dialog_with_two_button_0".equals(tag)) {
            return new DialogWithTwoButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_with_two_button is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUT: {
          if ("layout/fragment_about_0".equals(tag)) {
            return new FragmentAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        // Here the plain tag is tested before the layout-land one, the reverse of case 6. With
        // exact string matches this makes no difference, and each tag maps to its own class,
        // FragmentAfterCompleteBindingImpl or FragmentAfterCompleteBindingLandImpl.
        case  LAYOUT_FRAGMENTAFTERCOMPLETE: {
          if ("layout/fragment_after_complete_0".equals(tag)) {
            return new FragmentAfterCompleteBindingImpl(component, view);
          }
          // The second accepted form. A root tagged from the layout-land folder gets the Land
          // class, whose constructor takes the same two arguments as the plain one.
          if ("layout-land/fragment_after_complete_0".equals(tag)) {
            return new FragmentAfterCompleteBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_after_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLSETTINGS: {
          if ("layout/fragment_all_settings_0".equals(tag)) {
            return new FragmentAllSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_settings is invalid. Received: " + tag);
        }
        // Case 19 handles fragment_auto_set_layout with two tags and two classes, testing the
        // plain tag first. The caller receives FragmentAutoSetLayoutBindingImpl or
        // FragmentAutoSetLayoutBindingLandImpl depending only on which of the two strings the tag
        // equals.
        case  LAYOUT_FRAGMENTAUTOSETLAYOUT: {
          if ("layout/fragment_auto_set_layout_0".equals(tag)) {
            return new FragmentAutoSetLayoutBindingImpl(component, view);
          }
          // Matches only the layout-land string. A plain tag would already have returned from the
          // check above, so this test runs only after that one has failed.
          if ("layout-land/fragment_auto_set_layout_0".equals(tag)) {
            return new FragmentAutoSetLayoutBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auto_set_layout is invalid. Received: " + tag);
        }
        // Case 20 tests the landscape tag of fragment_before_complete first. Trace: the tag
        // "layout-land/fragment_before_complete_0" matches the first check and returns
        // FragmentBeforeCompleteBindingLandImpl without the second check being evaluated.
        case  LAYOUT_FRAGMENTBEFORECOMPLETE: {
          if ("layout-land/fragment_before_complete_0".equals(tag)) {
            return new FragmentBeforeCompleteBindingLandImpl(component, view);
          }
          // Plain-folder fallback for case 20. The tag "layout/fragment_before_complete_0" fails
          // the layout-land check above and passes this one, giving
          // FragmentBeforeCompleteBindingImpl.
          if ("layout/fragment_before_complete_0".equals(tag)) {
            return new FragmentBeforeCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_before_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCABINETCALIBRATION: {
          if ("layout/fragment_cabinet_calibration_0".equals(tag)) {
            return new FragmentCabinetCalibrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cabinet_calibration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCABINETINFO: {
          if ("layout/fragment_cabinet_info_0".equals(tag)) {
            return new FragmentCabinetInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cabinet_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCABINETRGBCC: {
          if ("layout/fragment_cabinet_rgb_cc_0".equals(tag)) {
            return new FragmentCabinetRgbCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cabinet_rgb_cc is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALENDARBOTTOMSHEET: {
          if ("layout/fragment_calendar_bottom_sheet_0".equals(tag)) {
            return new FragmentCalendarBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calendar_bottom_sheet is invalid. Received: " + tag);
        }
        // Case 25 belongs to fragment_calibration_complete, not to fragment_complete_calibration
        // (case 30). The two tag strings put the words in different orders, and each must match
        // its own layout name.
        case  LAYOUT_FRAGMENTCALIBRATIONCOMPLETE: {
          if ("layout-land/fragment_calibration_complete_0".equals(tag)) {
            return new FragmentCalibrationCompleteBindingLandImpl(component, view);
          }
          // Plain tag for case 25, tested after the landscape one. Either form returns a class
          // from the FragmentCalibrationComplete pair, and anything else throws below.
          if ("layout/fragment_calibration_complete_0".equals(tag)) {
            return new FragmentCalibrationCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calibration_complete is invalid. Received: " + tag);
        }
        // Case 26 matches only strings that end in "_v2_0". A tag
        // "layout/fragment_calibration_complete_0" arriving here would throw, since it belongs to
        // case 25 and exact equality takes no account of the shared beginning.
        case  LAYOUT_FRAGMENTCALIBRATIONCOMPLETEV2: {
          if ("layout-land/fragment_calibration_complete_v2_0".equals(tag)) {
            return new FragmentCalibrationCompleteV2BindingLandImpl(component, view);
          }
          if ("layout/fragment_calibration_complete_v2_0".equals(tag)) {
            return new FragmentCalibrationCompleteV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calibration_complete_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALIBRATIONSCOPESELECTION: {
          if ("layout/fragment_calibration_scope_selection_0".equals(tag)) {
            return new FragmentCalibrationScopeSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calibration_scope_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSESBOXGROUP: {
          if ("layout/fragment_choose_sbox_group_0".equals(tag)) {
            return new FragmentChooseSboxGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_sbox_group is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLORSPACE: {
          if ("layout/fragment_color_space_0".equals(tag)) {
            return new FragmentColorSpaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_color_space is invalid. Received: " + tag);
        }
        // Case 30 tests the plain tag first and then the layout-land one, returning
        // FragmentCompleteCalibrationBindingImpl or FragmentCompleteCalibrationBindingLandImpl.
        case  LAYOUT_FRAGMENTCOMPLETECALIBRATION: {
          if ("layout/fragment_complete_calibration_0".equals(tag)) {
            return new FragmentCompleteCalibrationBindingImpl(component, view);
          }
          if ("layout-land/fragment_complete_calibration_0".equals(tag)) {
            return new FragmentCompleteCalibrationBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_complete_calibration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEREPORT: {
          if ("layout/fragment_create_report_0".equals(tag)) {
            return new FragmentCreateReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATESBOXGROUP: {
          if ("layout/fragment_create_sbox_group_0".equals(tag)) {
            return new FragmentCreateSboxGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_sbox_group is invalid. Received: " + tag);
        }
        // Case 33 handles fragment_dashboard, landscape first. Example:
        // R.layout.fragment_dashboard gives 33; the tag "layout/fragment_dashboard_0" fails the
        // first check and passes the second, returning FragmentDashboardBindingImpl.
        case  LAYOUT_FRAGMENTDASHBOARD: {
          if ("layout-land/fragment_dashboard_0".equals(tag)) {
            return new FragmentDashboardBindingLandImpl(component, view);
          }
          if ("layout/fragment_dashboard_0".equals(tag)) {
            return new FragmentDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDATEPICKERBOTTOMSHEET: {
          if ("layout/fragment_date_picker_bottom_sheet_0".equals(tag)) {
            return new FragmentDatePickerBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_date_picker_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELETEDEVICES: {
          if ("layout/fragment_delete_devices_0".equals(tag)) {
            return new FragmentDeleteDevicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delete_devices is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELETELOG: {
          if ("layout/fragment_delete_log_0".equals(tag)) {
            return new FragmentDeleteLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delete_log is invalid. Received: " + tag);
        }
        // fragment_detail_help is a separate layout from fragment_help (case 46). Each accepts
        // only its own string, so a "layout/fragment_help_0" tag throws here.
        case  LAYOUT_FRAGMENTDETAILHELP: {
          if ("layout/fragment_detail_help_0".equals(tag)) {
            return new FragmentDetailHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_help is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDGECORRECTION: {
          if ("layout/fragment_edge_correction_0".equals(tag)) {
            return new FragmentEdgeCorrectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edge_correction is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITCONNECTION: {
          if ("layout/fragment_edit_connection_0".equals(tag)) {
            return new FragmentEditConnectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_connection is invalid. Received: " + tag);
        }
        // Case 40 handles fragment_edit_layout, testing landscape first. It is separate from
        // fragment_edit_sbox_group (41) and fragment_edit_connection (39), which each accept just
        // one plain-folder tag.
        case  LAYOUT_FRAGMENTEDITLAYOUT: {
          if ("layout-land/fragment_edit_layout_0".equals(tag)) {
            return new FragmentEditLayoutBindingLandImpl(component, view);
          }
          // Plain-folder form of fragment_edit_layout. It returns FragmentEditLayoutBindingImpl
          // once the layout-land comparison above has failed.
          if ("layout/fragment_edit_layout_0".equals(tag)) {
            return new FragmentEditLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITSBOXGROUP: {
          if ("layout/fragment_edit_sbox_group_0".equals(tag)) {
            return new FragmentEditSboxGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_sbox_group is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPORTDEVICE: {
          if ("layout/fragment_export_device_0".equals(tag)) {
            return new FragmentExportDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_export_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILEPICKER: {
          if ("layout/fragment_file_picker_0".equals(tag)) {
            return new FragmentFilePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_file_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIRSTTYPE: {
          if ("layout/fragment_first_type_0".equals(tag)) {
            return new FragmentFirstTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_first_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFULLLIST: {
          if ("layout/fragment_full_list_0".equals(tag)) {
            return new FragmentFullListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_full_list is invalid. Received: " + tag);
        }
        // fragment_help has a single plain tag. It yields FragmentHelpBindingImpl and shares
        // nothing with case 37 except part of the name.
        case  LAYOUT_FRAGMENTHELP: {
          if ("layout/fragment_help_0".equals(tag)) {
            return new FragmentHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_help is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMECONTENT: {
          if ("layout/fragment_home_content_0".equals(tag)) {
            return new FragmentHomeContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_content is invalid. Received: " + tag);
        }
        // The tag keeps the underscored layout name "fragment_i_p_filter", while the class name is
        // written FragmentIPFilterBindingImpl. A tag built from the class name,
        // "layout/fragment_ip_filter_0", would not match.
        case  LAYOUT_FRAGMENTIPFILTER: {
          if ("layout/fragment_i_p_filter_0".equals(tag)) {
            return new FragmentIPFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_i_p_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMAGESLIDE: {
          if ("layout/fragment_image_slide_0".equals(tag)) {
            return new FragmentImageSlideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_slide is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMPORTCALIBRATION: {
          if ("layout/fragment_import_calibration_0".equals(tag)) {
            return new FragmentImportCalibrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_import_calibration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMPORTDEVICE: {
          if ("layout/fragment_import_device_0".equals(tag)) {
            return new FragmentImportDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_import_device is invalid. Received: " + tag);
        }
        // The tag and the class both keep the spelling "singal" from the layout name. A tag
        // spelled any other way fails the equals test and throws.
        case  LAYOUT_FRAGMENTINPUTSINGALPLUS: {
          if ("layout/fragment_input_singal_plus_0".equals(tag)) {
            return new FragmentInputSingalPlusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_input_singal_plus is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEDFRAMERATE: {
          if ("layout/fragment_led_frame_rate_0".equals(tag)) {
            return new FragmentLedFrameRateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_led_frame_rate is invalid. Received: " + tag);
        }
        // Case 54 accepts only "layout/fragment_led_frame_rate_001_0". A root tagged with the
        // plain fragment_led_frame_rate string belongs to case 53 instead and would throw here.
        case  LAYOUT_FRAGMENTLEDFRAMERATE001: {
          if ("layout/fragment_led_frame_rate_001_0".equals(tag)) {
            return new FragmentLedFrameRate001BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_led_frame_rate_001 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEDPICTURESIZE: {
          if ("layout/fragment_led_picture_size_0".equals(tag)) {
            return new FragmentLedPictureSizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_led_picture_size is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLICENSE: {
          if ("layout/fragment_license_0".equals(tag)) {
            return new FragmentLicenseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_license is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGBACKUP: {
          if ("layout/fragment_log_backup_0".equals(tag)) {
            return new FragmentLogBackupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_log_backup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGDAY: {
          if ("layout/fragment_log_day_0".equals(tag)) {
            return new FragmentLogDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_log_day is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMANUALLAYOUTSELECTGR: {
          if ("layout/fragment_manual_layout_select_gr_0".equals(tag)) {
            return new FragmentManualLayoutSelectGrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manual_layout_select_gr is invalid. Received: " + tag);
        }
        // Case 60 handles fragment_manual_set_layout, testing the plain tag before layout-land. It
        // is distinct from fragment_manual_layout_select_gr (59), which has no layout-land form.
        case  LAYOUT_FRAGMENTMANUALSETLAYOUT: {
          if ("layout/fragment_manual_set_layout_0".equals(tag)) {
            return new FragmentManualSetLayoutBindingImpl(component, view);
          }
          // Landscape form of case 60. It returns FragmentManualSetLayoutBindingLandImpl when the
          // tag is exactly "layout-land/fragment_manual_set_layout_0".
          if ("layout-land/fragment_manual_set_layout_0".equals(tag)) {
            return new FragmentManualSetLayoutBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manual_set_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMASTER: {
          if ("layout/fragment_master_0".equals(tag)) {
            return new FragmentMasterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_master is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGEDISPLAY: {
          if ("layout/fragment_message_display_0".equals(tag)) {
            return new FragmentMessageDisplayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_display is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMODULERGBCC: {
          if ("layout/fragment_module_rgb_cc_0".equals(tag)) {
            return new FragmentModuleRgbCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_module_rgb_cc is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMONITORING: {
          if ("layout/fragment_monitoring_0".equals(tag)) {
            return new FragmentMonitoringBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_monitoring is invalid. Received: " + tag);
        }
        // The tag spells the layout name with separated letters, "fragment_multi_link_h_d_r", even
        // though the class is FragmentMultiLinkHDRBindingImpl. The string must be matched in that
        // underscored form.
        case  LAYOUT_FRAGMENTMULTILINKHDR: {
          if ("layout/fragment_multi_link_h_d_r_0".equals(tag)) {
            return new FragmentMultiLinkHDRBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_multi_link_h_d_r is invalid. Received: " + tag);
        }
        // Case 66 handles fragment_new_auto_layout, plain first, then layout-land. It is unrelated
        // to dialog_progress_new_auto_layout (9), which accepts only one folder.
        case  LAYOUT_FRAGMENTNEWAUTOLAYOUT: {
          if ("layout/fragment_new_auto_layout_0".equals(tag)) {
            return new FragmentNewAutoLayoutBindingImpl(component, view);
          }
          if ("layout-land/fragment_new_auto_layout_0".equals(tag)) {
            return new FragmentNewAutoLayoutBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_auto_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWDISPLAY: {
          if ("layout/fragment_new_display_0".equals(tag)) {
            return new FragmentNewDisplayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_display is invalid. Received: " + tag);
        }
        // Case 68 handles fragment_new_smc, landscape first. It is a different layout from
        // fragment_smc (93) and fragment_smc_step2 (94), each of which has its own pair of tags
        // and classes.
        case  LAYOUT_FRAGMENTNEWSMC: {
          if ("layout-land/fragment_new_smc_0".equals(tag)) {
            return new FragmentNewSmcBindingLandImpl(component, view);
          }
          // Plain tag for fragment_new_smc. A "layout/fragment_smc_0" tag would fail here, because
          // equals compares the whole string including the "new_" part.
          if ("layout/fragment_new_smc_0".equals(tag)) {
            return new FragmentNewSmcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_smc is invalid. Received: " + tag);
        }
        // fragment_options is plural, unlike the item_option row layout in case 129. The two are
        // separate layouts with separate tags.
        case  LAYOUT_FRAGMENTOPTIONS: {
          if ("layout/fragment_options_0".equals(tag)) {
            return new FragmentOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_options is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPICTURECLARITYSETTINGS: {
          if ("layout/fragment_picture_clarity_settings_0".equals(tag)) {
            return new FragmentPictureClaritySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_picture_clarity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOLICY: {
          if ("layout/fragment_policy_0".equals(tag)) {
            return new FragmentPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_policy is invalid. Received: " + tag);
        }
        // The tag uses the underscored name "fragment_position_x_y_dialog" while the class is
        // FragmentPositionXYDialogBindingImpl. Only the underscored string is accepted.
        case  LAYOUT_FRAGMENTPOSITIONXYDIALOG: {
          if ("layout/fragment_position_x_y_dialog_0".equals(tag)) {
            return new FragmentPositionXYDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_position_x_y_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUICKCONTROL: {
          if ("layout/fragment_quick_control_0".equals(tag)) {
            return new FragmentQuickControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quick_control is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECENTSEARCH: {
          if ("layout/fragment_recent_search_0".equals(tag)) {
            return new FragmentRecentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recent_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPEATTIME: {
          if ("layout/fragment_repeat_time_0".equals(tag)) {
            return new FragmentRepeatTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_repeat_time is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESETCABINET: {
          if ("layout/fragment_reset_cabinet_0".equals(tag)) {
            return new FragmentResetCabinetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reset_cabinet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESETSBOX: {
          if ("layout/fragment_reset_sbox_0".equals(tag)) {
            return new FragmentResetSboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reset_sbox is invalid. Received: " + tag);
        }
        // Case 78 expects "layout/fragment_s_box_info_0". A tag written with "sbox", like the
        // other layouts here, would not match this case.
        case  LAYOUT_FRAGMENTSBOXINFO: {
          if ("layout/fragment_s_box_info_0".equals(tag)) {
            return new FragmentSBoxInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_s_box_info is invalid. Received: " + tag);
        }
        // The three software-update layouts in cases 79, 80 and 81 all write "s_w" in their tags.
        // Each accepts only its own full string, so "fragment_s_w_update_cabinet" never matches
        // case 79 despite the shared beginning.
        case  LAYOUT_FRAGMENTSWUPDATE: {
          if ("layout/fragment_s_w_update_0".equals(tag)) {
            return new FragmentSWUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_s_w_update is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSWUPDATECABINET: {
          if ("layout/fragment_s_w_update_cabinet_0".equals(tag)) {
            return new FragmentSWUpdateCabinetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_s_w_update_cabinet is invalid. Received: " + tag);
        }
        // Case 81 is the longest of the three "s_w_update" names. Its tag must end in
        // "_cabinet_detail_0" to produce FragmentSWUpdateCabinetDetailBindingImpl.
        case  LAYOUT_FRAGMENTSWUPDATECABINETDETAIL: {
          if ("layout/fragment_s_w_update_cabinet_detail_0".equals(tag)) {
            return new FragmentSWUpdateCabinetDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_s_w_update_cabinet_detail is invalid. Received: " + tag);
        }
        // Case 82 handles fragment_sbox_layout_detection, plain then layout-land. It is separate
        // from case 83, fragment_sbox_layout_display, which tests landscape first.
        case  LAYOUT_FRAGMENTSBOXLAYOUTDETECTION: {
          if ("layout/fragment_sbox_layout_detection_0".equals(tag)) {
            return new FragmentSboxLayoutDetectionBindingImpl(component, view);
          }
          // Landscape form for case 82. It returns FragmentSboxLayoutDetectionBindingLandImpl when
          // the tag equals "layout-land/fragment_sbox_layout_detection_0".
          if ("layout-land/fragment_sbox_layout_detection_0".equals(tag)) {
            return new FragmentSboxLayoutDetectionBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sbox_layout_detection is invalid. Received: " + tag);
        }
        // Case 83 handles fragment_sbox_layout_display with the layout-land check first. Either
        // accepted string returns a class from the FragmentSboxLayoutDisplay pair.
        case  LAYOUT_FRAGMENTSBOXLAYOUTDISPLAY: {
          if ("layout-land/fragment_sbox_layout_display_0".equals(tag)) {
            return new FragmentSboxLayoutDisplayBindingLandImpl(component, view);
          }
          if ("layout/fragment_sbox_layout_display_0".equals(tag)) {
            return new FragmentSboxLayoutDisplayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sbox_layout_display is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSBOXSELECTION: {
          if ("layout/fragment_sbox_selection_0".equals(tag)) {
            return new FragmentSboxSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sbox_selection is invalid. Received: " + tag);
        }
        // Case 85 uses the plural "sboxs" from the layout name. A tag written
        // "layout/fragment_sbox_calibration_0" would not match and would throw below.
        case  LAYOUT_FRAGMENTSBOXSCALIBRATION: {
          if ("layout-land/fragment_sboxs_calibration_0".equals(tag)) {
            return new FragmentSboxsCalibrationBindingLandImpl(component, view);
          }
          if ("layout/fragment_sboxs_calibration_0".equals(tag)) {
            return new FragmentSboxsCalibrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sboxs_calibration is invalid. Received: " + tag);
        }
        // Case 86 handles fragment_scan_complete, landscape first. Trace: the tag
        // "layout-land/fragment_scan_complete_0" returns FragmentScanCompleteBindingLandImpl at
        // the first check.
        case  LAYOUT_FRAGMENTSCANCOMPLETE: {
          if ("layout-land/fragment_scan_complete_0".equals(tag)) {
            return new FragmentScanCompleteBindingLandImpl(component, view);
          }
          if ("layout/fragment_scan_complete_0".equals(tag)) {
            return new FragmentScanCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_complete is invalid. Received: " + tag);
        }
        // fragment_search is one of several search layouts, alongside fragment_recent_search (74),
        // item_search (149), item_sbox_search (143) and layout_search_device (176). Each has its
        // own constant and accepts only its own string.
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSECONDTYPE: {
          if ("layout/fragment_second_type_0".equals(tag)) {
            return new FragmentSecondTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_second_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTDEVICESREPORT: {
          if ("layout/fragment_select_devices_report_0".equals(tag)) {
            return new FragmentSelectDevicesReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_devices_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTREPORTITEMS: {
          if ("layout/fragment_select_report_items_0".equals(tag)) {
            return new FragmentSelectReportItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_report_items is invalid. Received: " + tag);
        }
        // Case 91 handles fragment_selection_sub_module, landscape first. It is separate from the
        // single-tag layouts fragment_sbox_selection (84) and fragment_single_sbox_selection (92).
        case  LAYOUT_FRAGMENTSELECTIONSUBMODULE: {
          if ("layout-land/fragment_selection_sub_module_0".equals(tag)) {
            return new FragmentSelectionSubModuleBindingLandImpl(component, view);
          }
          // Plain form of fragment_selection_sub_module. It returns
          // FragmentSelectionSubModuleBindingImpl after the layout-land comparison has failed.
          if ("layout/fragment_selection_sub_module_0".equals(tag)) {
            return new FragmentSelectionSubModuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_selection_sub_module is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSINGLESBOXSELECTION: {
          if ("layout/fragment_single_sbox_selection_0".equals(tag)) {
            return new FragmentSingleSboxSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_single_sbox_selection is invalid. Received: " + tag);
        }
        // Case 93 handles fragment_smc and tests the plain tag first, the opposite order to cases
        // 68 and 94. With exact matching the order has no effect on which class comes back.
        case  LAYOUT_FRAGMENTSMC: {
          if ("layout/fragment_smc_0".equals(tag)) {
            return new FragmentSmcBindingImpl(component, view);
          }
          // Landscape form for case 93. The tag "layout-land/fragment_smc_0" returns
          // FragmentSmcBindingLandImpl.
          if ("layout-land/fragment_smc_0".equals(tag)) {
            return new FragmentSmcBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_smc is invalid. Received: " + tag);
        }
        // Case 94 handles fragment_smc_step2, landscape first. Its tag writes "step2" with no
        // underscore, unlike dialog_progress_step_2 in case 12.
        case  LAYOUT_FRAGMENTSMCSTEP2: {
          if ("layout-land/fragment_smc_step2_0".equals(tag)) {
            return new FragmentSmcStep2BindingLandImpl(component, view);
          }
          if ("layout/fragment_smc_step2_0".equals(tag)) {
            return new FragmentSmcStep2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_smc_step2 is invalid. Received: " + tag);
        }
        // fragment_step1, fragment_step3 and fragment_step4 occupy consecutive values 95, 96 and
        // 97, and each accepts a single plain tag. Only the digit in the tag string separates
        // them.
        case  LAYOUT_FRAGMENTSTEP1: {
          if ("layout/fragment_step1_0".equals(tag)) {
            return new FragmentStep1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_step1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTEP3: {
          if ("layout/fragment_step3_0".equals(tag)) {
            return new FragmentStep3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_step3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTEP4: {
          if ("layout/fragment_step4_0".equals(tag)) {
            return new FragmentStep4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_step4 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUPPORT: {
          if ("layout/fragment_support_0".equals(tag)) {
            return new FragmentSupportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_support is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSYSTEMRESTARTINTERVAL: {
          if ("layout/fragment_system_restart_interval_0".equals(tag)) {
            return new FragmentSystemRestartIntervalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_system_restart_interval is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTPATTERN: {
          if ("layout/fragment_test_pattern_0".equals(tag)) {
            return new FragmentTestPatternBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_pattern is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHIRDTYPE: {
          if ("layout/fragment_third_type_0".equals(tag)) {
            return new FragmentThirdTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_third_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWHITEBALANCE: {
          if ("layout/fragment_white_balance_0".equals(tag)) {
            return new FragmentWhiteBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_white_balance is invalid. Received: " + tag);
        }
        // ip_item does not start with "item_", so its tag is "layout/ip_item_0". It is a different
        // layout from item_ip_lan_rj45 (125).
        case  LAYOUT_IPITEM: {
          if ("layout/ip_item_0".equals(tag)) {
            return new IpItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ip_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDIDRANGE: {
          if ("layout/item_add_id_range_0".equals(tag)) {
            return new ItemAddIdRangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_id_range is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDEDSBOX: {
          if ("layout/item_added_sbox_0".equals(tag)) {
            return new ItemAddedSboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_added_sbox is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALIGN: {
          if ("layout/item_align_0".equals(tag)) {
            return new ItemAlignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_align is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUTOALIGN: {
          if ("layout/item_auto_align_0".equals(tag)) {
            return new ItemAutoAlignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_auto_align is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCABINETGROUP: {
          if ("layout/item_cabinet_group_0".equals(tag)) {
            return new ItemCabinetGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cabinet_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCABINETGROUPDEVICE: {
          if ("layout/item_cabinet_group_device_0".equals(tag)) {
            return new ItemCabinetGroupDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cabinet_group_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCABINETINFO: {
          if ("layout/item_cabinet_info_0".equals(tag)) {
            return new ItemCabinetInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cabinet_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCABINETSETTING: {
          if ("layout/item_cabinet_setting_0".equals(tag)) {
            return new ItemCabinetSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cabinet_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHECKBOXWITHTEXT: {
          if ("layout/item_checkbox_with_text_0".equals(tag)) {
            return new ItemCheckboxWithTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_checkbox_with_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOOSESBOXWITHID: {
          if ("layout/item_choose_sbox_with_id_0".equals(tag)) {
            return new ItemChooseSboxWithIdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_sbox_with_id is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCMODULE: {
          if ("layout/item_cmodule_0".equals(tag)) {
            return new ItemCmoduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cmodule is invalid. Received: " + tag);
        }
        // item_edit_text and item_pinable_edit_text (131) are separate layouts. The "pinable_"
        // part must appear in a tag for the pinable class to be chosen.
        case  LAYOUT_ITEMEDITTEXT: {
          if ("layout/item_edit_text_0".equals(tag)) {
            return new ItemEditTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_edit_text is invalid. Received: " + tag);
        }
        // item_function is separate from item_pinable_function (132) and from
        // layout_all_settings_function_list (160). Each case compares only against its own name.
        case  LAYOUT_ITEMFUNCTION: {
          if ("layout/item_function_0".equals(tag)) {
            return new ItemFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_function is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUPCABINET: {
          if ("layout/item_group_cabinet_0".equals(tag)) {
            return new ItemGroupCabinetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_cabinet is invalid. Received: " + tag);
        }
        // Case 118 accepts "layout/item_group_cabinet_8k_0". The similar
        // "item_group_cabinet_for_8k" tag belongs to case 120 and would throw here.
        case  LAYOUT_ITEMGROUPCABINET8K: {
          if ("layout/item_group_cabinet_8k_0".equals(tag)) {
            return new ItemGroupCabinet8kBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_cabinet_8k is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUPCABINETDASHBOARD: {
          if ("layout/item_group_cabinet_dashboard_0".equals(tag)) {
            return new ItemGroupCabinetDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_cabinet_dashboard is invalid. Received: " + tag);
        }
        // Case 120 needs the "for_8k" spelling. Its class, ItemGroupCabinetFor8kBindingImpl, is
        // distinct from the ItemGroupCabinet8kBindingImpl returned by case 118.
        case  LAYOUT_ITEMGROUPCABINETFOR8K: {
          if ("layout/item_group_cabinet_for_8k_0".equals(tag)) {
            return new ItemGroupCabinetFor8kBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_cabinet_for_8k is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUPSBOXDASHBOARD: {
          if ("layout/item_group_sbox_dashboard_0".equals(tag)) {
            return new ItemGroupSboxDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_sbox_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUPSBOXDEVICE: {
          if ("layout/item_group_sbox_device_0".equals(tag)) {
            return new ItemGroupSboxDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_sbox_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUPSBOXWITHCHECKBOX: {
          if ("layout/item_group_sbox_with_checkbox_0".equals(tag)) {
            return new ItemGroupSboxWithCheckboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_sbox_with_checkbox is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGROUPSETTING: {
          if ("layout/item_group_setting_0".equals(tag)) {
            return new ItemGroupSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_setting is invalid. Received: " + tag);
        }
        // item_ip_lan_rj45 keeps "rj45" with no separator before the digits. The tag must be
        // "layout/item_ip_lan_rj45_0" exactly.
        case  LAYOUT_ITEMIPLANRJ45: {
          if ("layout/item_ip_lan_rj45_0".equals(tag)) {
            return new ItemIpLanRj45BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ip_lan_rj45 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOGMONITORING: {
          if ("layout/item_log_monitoring_0".equals(tag)) {
            return new ItemLogMonitoringBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_log_monitoring is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMODULE: {
          if ("layout/item_module_0".equals(tag)) {
            return new ItemModuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_module is invalid. Received: " + tag);
        }
        // item_multiple_button writes "multiple", while its pinable counterpart in case 133 writes
        // "multi". A tag copied from one name does not fit the other.
        case  LAYOUT_ITEMMULTIPLEBUTTON: {
          if ("layout/item_multiple_button_0".equals(tag)) {
            return new ItemMultipleButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_multiple_button is invalid. Received: " + tag);
        }
        // item_option is singular and separate from item_pinable_option (134), item_type_option
        // (158) and fragment_options (69).
        case  LAYOUT_ITEMOPTION: {
          if ("layout/item_option_0".equals(tag)) {
            return new ItemOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPATTERN: {
          if ("layout/item_pattern_0".equals(tag)) {
            return new ItemPatternBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pattern is invalid. Received: " + tag);
        }
        // Cases 131 to 135 are the "item_pinable_" row layouts. Each accepts a single plain tag
        // containing that prefix, and the name without the prefix maps to a different case.
        case  LAYOUT_ITEMPINABLEEDITTEXT: {
          if ("layout/item_pinable_edit_text_0".equals(tag)) {
            return new ItemPinableEditTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pinable_edit_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPINABLEFUNCTION: {
          if ("layout/item_pinable_function_0".equals(tag)) {
            return new ItemPinableFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pinable_function is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPINABLEMULTIBUTTON: {
          if ("layout/item_pinable_multi_button_0".equals(tag)) {
            return new ItemPinableMultiButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pinable_multi_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPINABLEOPTION: {
          if ("layout/item_pinable_option_0".equals(tag)) {
            return new ItemPinableOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pinable_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPINABLESWITCHBUTTON: {
          if ("layout/item_pinable_switch_button_0".equals(tag)) {
            return new ItemPinableSwitchButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pinable_switch_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRANGEID: {
          if ("layout/item_range_id_0".equals(tag)) {
            return new ItemRangeIdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_range_id is invalid. Received: " + tag);
        }
        // item_sbox is separate from layout_sbox (174) and layout_sbox_full (175). The "item_" or
        // "layout_" start of the tag decides which of these cases applies.
        case  LAYOUT_ITEMSBOX: {
          if ("layout/item_sbox_0".equals(tag)) {
            return new ItemSboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sbox is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSBOXCHOICE: {
          if ("layout/item_sbox_choice_0".equals(tag)) {
            return new ItemSboxChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sbox_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSBOXDEVICE: {
          if ("layout/item_sbox_device_0".equals(tag)) {
            return new ItemSboxDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sbox_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSBOXDEVICEDASHBOARD: {
          if ("layout/item_sbox_device_dashboard_0".equals(tag)) {
            return new ItemSboxDeviceDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sbox_device_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSBOXGROUPNOEXPAND: {
          if ("layout/item_sbox_group_no_expand_0".equals(tag)) {
            return new ItemSboxGroupNoExpandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sbox_group_no_expand is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSBOXINFO: {
          if ("layout/item_sbox_info_0".equals(tag)) {
            return new ItemSboxInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sbox_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSBOXSEARCH: {
          if ("layout/item_sbox_search_0".equals(tag)) {
            return new ItemSboxSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sbox_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSBOXSETTING: {
          if ("layout/item_sbox_setting_0".equals(tag)) {
            return new ItemSboxSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sbox_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSBOXSTATUSNOEXPAND: {
          if ("layout/item_sbox_status_no_expand_0".equals(tag)) {
            return new ItemSboxStatusNoExpandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sbox_status_no_expand is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSBOXSWUPDATE: {
          if ("layout/item_sbox_sw_update_0".equals(tag)) {
            return new ItemSboxSwUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sbox_sw_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSBOXWITHCHECKBOX: {
          if ("layout/item_sbox_with_checkbox_0".equals(tag)) {
            return new ItemSboxWithCheckboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sbox_with_checkbox is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSBOXWITHMODEL: {
          if ("layout/item_sbox_with_model_0".equals(tag)) {
            return new ItemSboxWithModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sbox_with_model is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCH: {
          if ("layout/item_search_0".equals(tag)) {
            return new ItemSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
        }
        // item_section and item_sub_section (154) are separate layouts. The "sub_" part has to be
        // present for case 154 to match.
        case  LAYOUT_ITEMSECTION: {
          if ("layout/item_section_0".equals(tag)) {
            return new ItemSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTSBOXWITHIP: {
          if ("layout/item_select_sbox_with_ip_0".equals(tag)) {
            return new ItemSelectSboxWithIpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_sbox_with_ip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTION: {
          if ("layout/item_selection_0".equals(tag)) {
            return new ItemSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETCABINETLAYOUT: {
          if ("layout/item_set_cabinet_layout_0".equals(tag)) {
            return new ItemSetCabinetLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_set_cabinet_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBSECTION: {
          if ("layout/item_sub_section_0".equals(tag)) {
            return new ItemSubSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sub_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSWCABINET: {
          if ("layout/item_sw_cabinet_0".equals(tag)) {
            return new ItemSwCabinetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sw_cabinet is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSWGROUPCABINET: {
          if ("layout/item_sw_group_cabinet_0".equals(tag)) {
            return new ItemSwGroupCabinetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sw_group_cabinet is invalid. Received: " + tag);
        }
        // item_switch_button is distinct from item_pinable_switch_button (135), and each returns
        // its own binding class.
        case  LAYOUT_ITEMSWITCHBUTTON: {
          if ("layout/item_switch_button_0".equals(tag)) {
            return new ItemSwitchButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_switch_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTYPEOPTION: {
          if ("layout/item_type_option_0".equals(tag)) {
            return new ItemTypeOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_type_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWHITEBALANCE: {
          if ("layout/item_white_balance_0".equals(tag)) {
            return new ItemWhiteBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_white_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTALLSETTINGSFUNCTIONLIST: {
          if ("layout/layout_all_settings_function_list_0".equals(tag)) {
            return new LayoutAllSettingsFunctionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_all_settings_function_list is invalid. Received: " + tag);
        }
        // The three bottom-button layouts differ in their tags: "layout_bottom_button",
        // "layout_bottom_one_button" and "layout_bottom_two_buttons", the last in the plural. Each
        // maps to its own case: 161, 162 and 163.
        case  LAYOUT_LAYOUTBOTTOMBUTTON: {
          if ("layout/layout_bottom_button_0".equals(tag)) {
            return new LayoutBottomButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bottom_button is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBOTTOMONEBUTTON: {
          if ("layout/layout_bottom_one_button_0".equals(tag)) {
            return new LayoutBottomOneButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bottom_one_button is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBOTTOMTWOBUTTONS: {
          if ("layout/layout_bottom_two_buttons_0".equals(tag)) {
            return new LayoutBottomTwoButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bottom_two_buttons is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCABINET: {
          if ("layout/layout_cabinet_0".equals(tag)) {
            return new LayoutCabinetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cabinet is invalid. Received: " + tag);
        }
        // The two 4k cabinet-group layouts, "pillar" in 165 and "uhd" in 166, each accept one tag
        // and return separate classes.
        case  LAYOUT_LAYOUTCABINETGROUP4KPILLAR: {
          if ("layout/layout_cabinet_group_4k_pillar_0".equals(tag)) {
            return new LayoutCabinetGroup4kPillarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cabinet_group_4k_pillar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCABINETGROUP4KUHD: {
          if ("layout/layout_cabinet_group_4k_uhd_0".equals(tag)) {
            return new LayoutCabinetGroup4kUhdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cabinet_group_4k_uhd is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOLORCONTROL: {
          if ("layout/layout_color_control_0".equals(tag)) {
            return new LayoutColorControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_color_control is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOLORWBCONTROL: {
          if ("layout/layout_color_wb_control_0".equals(tag)) {
            return new LayoutColorWbControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_color_wb_control is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDOUBLESPINMODALBOTTOMSHEET: {
          if ("layout/layout_double_spin_modal_bottom_sheet_0".equals(tag)) {
            return new LayoutDoubleSpinModalBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_double_spin_modal_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEDITCONNECTIONCONTENT: {
          if ("layout/layout_edit_connection_content_0".equals(tag)) {
            return new LayoutEditConnectionContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_edit_connection_content is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMSBOXWITHMODELUPPER: {
          if ("layout/layout_item_sbox_with_model_upper_0".equals(tag)) {
            return new LayoutItemSboxWithModelUpperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_sbox_with_model_upper is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLISTCONNECTEDDEVICE: {
          if ("layout/layout_list_connected_device_0".equals(tag)) {
            return new LayoutListConnectedDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_list_connected_device is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPAGEINDICATOR: {
          if ("layout/layout_page_indicator_0".equals(tag)) {
            return new LayoutPageIndicatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_page_indicator is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSBOX: {
          if ("layout/layout_sbox_0".equals(tag)) {
            return new LayoutSboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sbox is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSBOXFULL: {
          if ("layout/layout_sbox_full_0".equals(tag)) {
            return new LayoutSboxFullBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sbox_full is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCHDEVICE: {
          if ("layout/layout_search_device_0".equals(tag)) {
            return new LayoutSearchDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_device is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSLIDERBARMODALBOTTOMSHEET: {
          if ("layout/layout_slider_bar_modal_bottom_sheet_0".equals(tag)) {
            return new LayoutSliderBarModalBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_slider_bar_modal_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSPINCONTROLMODALBOTTOMSHEET: {
          if ("layout/layout_spin_control_modal_bottom_sheet_0".equals(tag)) {
            return new LayoutSpinControlModalBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_spin_control_modal_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSUBLISTMODALBOTTOMSHEET: {
          if ("layout/layout_sub_list_modal_bottom_sheet_0".equals(tag)) {
            return new LayoutSubListModalBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sub_list_modal_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTRIPLESPINMODALBOTTOMSHEET: {
          if ("layout/layout_triple_spin_modal_bottom_sheet_0".equals(tag)) {
            return new LayoutTripleSpinModalBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_triple_spin_modal_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTYPESETLAYOUT: {
          if ("layout/layout_type_set_layout_0".equals(tag)) {
            return new LayoutTypeSetLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_type_set_layout is invalid. Received: " + tag);
        }
        // popup_change_target and popup_change_target_sbox_and_group (183) share a prefix, but
        // equals needs the whole string. The shorter tag never selects case 183, and the longer
        // tag never selects this case.
        case  LAYOUT_POPUPCHANGETARGET: {
          if ("layout/popup_change_target_0".equals(tag)) {
            return new PopupChangeTargetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_change_target is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPCHANGETARGETSBOXANDGROUP: {
          if ("layout/popup_change_target_sbox_and_group_0".equals(tag)) {
            return new PopupChangeTargetSboxAndGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_change_target_sbox_and_group is invalid. Received: " + tag);
        }
        // The one layout in this table whose accepted tag uses the layout-v26 folder prefix rather
        // than "layout/". A root tagged "layout/view_calendar_cell_0" therefore fails the check
        // and throws.
        case  LAYOUT_VIEWCALENDARCELL: {
          if ("layout-v26/view_calendar_cell_0".equals(tag)) {
            return new ViewCalendarCellBindingImpl(component, view);
          }
          // Thrown for any tag other than the layout-v26 string, including the plain-folder form
          // used by every other single-tag case in this switch.
          throw new IllegalArgumentException("The tag for view_calendar_cell is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, that is, for a layout id not in
    // INTERNAL_LAYOUT_ID_LOOKUP. Known ids always return or throw inside the switch.
    return null;
  }

  /**
   * Overload for an array of root views. It rejects a null or empty array and unknown ids with
   * null, and it requires the first view's tag to be non-null. Its switch has no cases, so for any
   * known layout whose first view is tagged it returns null; none of the 184 layouts here yields a
   * binding through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, which keeps the views[0] read below in
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload: 0 for an id not in the table, otherwise a
    // value from 1 to 184.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read, and the remaining views in the array are never
      // examined. A null views[0] would throw at getTag here.
      final Object tag = views[0].getTag();
      // Same rule as the single-view overload: a known layout whose first root has no tag throws
      // RuntimeException rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no case labels, so control always leaves it and reaches the return null
      // below.
      switch(localizedLayoutId) {
      }
    }
    // Every path that does not throw ends here, whether the id was unknown or the layout was
    // known.
    return null;
  }

  /**
   * Reverse of the tag checks: returns the layout id for a tag string, or 0 when the tag is null
   * or not listed. Both folder forms of a layout give the same id; for example,
   * "layout/fragment_smc_0" and "layout-land/fragment_smc_0" both return R.layout.fragment_smc.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching InnerLayoutIdLookup, so that class is not initialized
    // by this call.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static initializer, which
    // fills all 203 entries once. The lookup uses exact, case-sensitive string equality, so
    // "Layout/fragment_smc_0" finds nothing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An absent key gives null, which is turned into 0 so the caller sees the same no-layout value
    // as for a null tag; a present key is unboxed to its int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored under an id in InnerBrLookup, so 57 gives "viewModel" and 0 gives
   * "_all". Ids outside 0 to 59 return null, because SparseArray.get returns null for an absent
   * key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads InnerBrLookup and runs its static block; later calls only read the
    // array.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // Passed back as is, so null for an unknown id reaches the caller with no substitute.
    return tmpVal;
  }

  /**
   * Lists the other mappers to consult alongside this one. The result always holds one entry, the
   * androidx base adapters mapper, created anew on every call inside a fresh ArrayList of capacity
   * 1.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written with its full package because that class has the same simple name,
    // DataBinderMapperImpl, as this one, and a plain import would clash with it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name pairs in a nested class, so they are built only when convertBrIdToString
   * first runs. The 60 keys run from 0 to 59, with names in ascending Java string order from
   * "_all" to "vm".
   */
  private static class InnerBrLookup {
    /**
     * Capacity 60 equals the number of puts below, keys 0 through 59.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(60);

    static {
      // Key 0 is a real entry, so convertBrIdToString(0) returns "_all" rather than null. The
      // underscore sorts ahead of every lowercase letter, which places it first.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "alignItem");
      sKeys.put(3, "autoAlignItem");
      sKeys.put(4, "cabinetCalibrationVM");
      sKeys.put(5, "cabinetGroup");
      sKeys.put(6, "cabinetGroupName");
      sKeys.put(7, "cabinetGroupType");
      sKeys.put(8, "cabinetType");
      sKeys.put(9, "cabinetVM");
      sKeys.put(10, "canMove");
      sKeys.put(11, "canSelect");
      sKeys.put(12, "data");
      sKeys.put(13, "dateFormat");
      sKeys.put(14, "des");
      sKeys.put(15, "device");
      sKeys.put(16, "dim");
      sKeys.put(17, "dimButton");
      sKeys.put(18, "dimLeftButton");
      sKeys.put(19, "dimRightButton");
      sKeys.put(20, "fragment");
      sKeys.put(21, "group");
      sKeys.put(22, "groupSbox");
      sKeys.put(23, "helpVM");
      // "fragment" at 20 is one of the names whose keys follow the string order; for example,
      // "group" at 21 sorts after it because 'g' follows 'f'.
      sKeys.put(24, "ip");
      sKeys.put(25, "is8K");
      sKeys.put(26, "isChecked");
      sKeys.put(27, "isDisableItem");
      sKeys.put(28, "isHidden");
      // "is8K" comes before "isChecked" because the digit '8' precedes uppercase 'C' in Java
      // string order.
      sKeys.put(29, "isInsideGroupSbox");
      sKeys.put(30, "isLast");
      sKeys.put(31, "isLastPosition");
      sKeys.put(32, "item");
      sKeys.put(33, "lastPos");
      sKeys.put(34, "logItem");
      sKeys.put(35, "module");
      sKeys.put(36, "moduleVM");
      sKeys.put(37, "onClickEvent");
      sKeys.put(38, "option");
      sKeys.put(39, "param");
      sKeys.put(40, "pattern");
      sKeys.put(41, "position");
      sKeys.put(42, "progress");
      sKeys.put(43, "rootOnClick");
      sKeys.put(44, "sbox");
      sKeys.put(45, "sboxGroup");
      sKeys.put(46, "section");
      sKeys.put(47, "shouldDim");
      sKeys.put(48, "size");
      sKeys.put(49, "spinControlVM");
      sKeys.put(50, "subSection");
      sKeys.put(51, "title");
      sKeys.put(52, "totalProgress");
      sKeys.put(53, "typeIP");
      sKeys.put(54, "typeIp");
      sKeys.put(55, "typeName");
      sKeys.put(56, "value");
      // "typeIP" at 53 and "typeIp" at 54 are separate entries that differ only in letter case.
      // Uppercase 'P' sorts before lowercase 'p', which gives "typeIP" the lower key.
      sKeys.put(57, "viewModel");
      sKeys.put(58, "viewmodel");
      // Highest key, 59. Every id from 0 to 59 has an entry, so no gap inside that range returns
      // null.
      sKeys.put(59, "vm");
    }
  }

  /**
   * Maps every accepted tag string back to its layout id for getLayoutId. It mirrors the string
   * checks in getDataBinder, so a tag accepted there but missing here makes getLayoutId return 0
   * for it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 203 equals the number of entries: one tag per layout (184, counting the single
     * layout-v26 tag) plus 19 layout-land tags that share an id with their plain form.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(203);

    static {
      // Keys include the folder prefix and the "_0" suffix, matching getDataBinder's literals
      // character for character, so a tag that passes a case check is also found here.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/cell_document_0", R.layout.cell_document);
      sKeys.put("layout/dialog_custom_0", R.layout.dialog_custom);
      sKeys.put("layout/dialog_delete_devices_0", R.layout.dialog_delete_devices);
      sKeys.put("layout/dialog_notify_0", R.layout.dialog_notify);
      // Two keys, one per folder, map to the same id. getLayoutId therefore reports which layout a
      // tag belongs to but not which folder it came from.
      sKeys.put("layout-land/dialog_progress_auto_layout_0", R.layout.dialog_progress_auto_layout);
      sKeys.put("layout/dialog_progress_auto_layout_0", R.layout.dialog_progress_auto_layout);
      sKeys.put("layout/dialog_progress_create_report_0", R.layout.dialog_progress_create_report);
      sKeys.put("layout/dialog_progress_dehumidify_0", R.layout.dialog_progress_dehumidify);
      sKeys.put("layout/dialog_progress_new_auto_layout_0", R.layout.dialog_progress_new_auto_layout);
      sKeys.put("layout/dialog_progress_reset_cabinet_0", R.layout.dialog_progress_reset_cabinet);
      sKeys.put("layout/dialog_progress_scan_layout_0", R.layout.dialog_progress_scan_layout);
      sKeys.put("layout/dialog_progress_step_2_0", R.layout.dialog_progress_step_2);
      sKeys.put("layout/dialog_temperature_alert_0", R.layout.dialog_temperature_alert);
      sKeys.put("layout/dialog_temperature_scale_0", R.layout.dialog_temperature_scale);
      sKeys.put("layout/dialog_with_two_button_0", R.layout.dialog_with_two_button);
      sKeys.put("layout/fragment_about_0", R.layout.fragment_about);
      // fragment_after_complete has both folder forms listed, plain first, and either one resolves
      // to R.layout.fragment_after_complete.
      sKeys.put("layout/fragment_after_complete_0", R.layout.fragment_after_complete);
      sKeys.put("layout-land/fragment_after_complete_0", R.layout.fragment_after_complete);
      sKeys.put("layout/fragment_all_settings_0", R.layout.fragment_all_settings);
      sKeys.put("layout/fragment_auto_set_layout_0", R.layout.fragment_auto_set_layout);
      sKeys.put("layout-land/fragment_auto_set_layout_0", R.layout.fragment_auto_set_layout);
      sKeys.put("layout-land/fragment_before_complete_0", R.layout.fragment_before_complete);
      sKeys.put("layout/fragment_before_complete_0", R.layout.fragment_before_complete);
      sKeys.put("layout/fragment_cabinet_calibration_0", R.layout.fragment_cabinet_calibration);
      sKeys.put("layout/fragment_cabinet_info_0", R.layout.fragment_cabinet_info);
      sKeys.put("layout/fragment_cabinet_rgb_cc_0", R.layout.fragment_cabinet_rgb_cc);
      sKeys.put("layout/fragment_calendar_bottom_sheet_0", R.layout.fragment_calendar_bottom_sheet);
      sKeys.put("layout-land/fragment_calibration_complete_0", R.layout.fragment_calibration_complete);
      sKeys.put("layout/fragment_calibration_complete_0", R.layout.fragment_calibration_complete);
      sKeys.put("layout-land/fragment_calibration_complete_v2_0", R.layout.fragment_calibration_complete_v2);
      sKeys.put("layout/fragment_calibration_complete_v2_0", R.layout.fragment_calibration_complete_v2);
      sKeys.put("layout/fragment_calibration_scope_selection_0", R.layout.fragment_calibration_scope_selection);
      sKeys.put("layout/fragment_choose_sbox_group_0", R.layout.fragment_choose_sbox_group);
      sKeys.put("layout/fragment_color_space_0", R.layout.fragment_color_space);
      sKeys.put("layout/fragment_complete_calibration_0", R.layout.fragment_complete_calibration);
      sKeys.put("layout-land/fragment_complete_calibration_0", R.layout.fragment_complete_calibration);
      sKeys.put("layout/fragment_create_report_0", R.layout.fragment_create_report);
      sKeys.put("layout/fragment_create_sbox_group_0", R.layout.fragment_create_sbox_group);
      sKeys.put("layout-land/fragment_dashboard_0", R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_dashboard_0", R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_date_picker_bottom_sheet_0", R.layout.fragment_date_picker_bottom_sheet);
      sKeys.put("layout/fragment_delete_devices_0", R.layout.fragment_delete_devices);
      sKeys.put("layout/fragment_delete_log_0", R.layout.fragment_delete_log);
      sKeys.put("layout/fragment_detail_help_0", R.layout.fragment_detail_help);
      sKeys.put("layout/fragment_edge_correction_0", R.layout.fragment_edge_correction);
      sKeys.put("layout/fragment_edit_connection_0", R.layout.fragment_edit_connection);
      sKeys.put("layout-land/fragment_edit_layout_0", R.layout.fragment_edit_layout);
      sKeys.put("layout/fragment_edit_layout_0", R.layout.fragment_edit_layout);
      sKeys.put("layout/fragment_edit_sbox_group_0", R.layout.fragment_edit_sbox_group);
      sKeys.put("layout/fragment_export_device_0", R.layout.fragment_export_device);
      sKeys.put("layout/fragment_file_picker_0", R.layout.fragment_file_picker);
      sKeys.put("layout/fragment_first_type_0", R.layout.fragment_first_type);
      sKeys.put("layout/fragment_full_list_0", R.layout.fragment_full_list);
      sKeys.put("layout/fragment_help_0", R.layout.fragment_help);
      sKeys.put("layout/fragment_home_content_0", R.layout.fragment_home_content);
      // The key uses the underscored name "fragment_i_p_filter", the same spelling that case 48
      // compares against.
      sKeys.put("layout/fragment_i_p_filter_0", R.layout.fragment_i_p_filter);
      sKeys.put("layout/fragment_image_slide_0", R.layout.fragment_image_slide);
      sKeys.put("layout/fragment_import_calibration_0", R.layout.fragment_import_calibration);
      sKeys.put("layout/fragment_import_device_0", R.layout.fragment_import_device);
      sKeys.put("layout/fragment_input_singal_plus_0", R.layout.fragment_input_singal_plus);
      sKeys.put("layout/fragment_led_frame_rate_0", R.layout.fragment_led_frame_rate);
      // The "_001" entry is kept separate from "layout/fragment_led_frame_rate_0" one line above.
      // The two strings return different layout ids.
      sKeys.put("layout/fragment_led_frame_rate_001_0", R.layout.fragment_led_frame_rate_001);
      sKeys.put("layout/fragment_led_picture_size_0", R.layout.fragment_led_picture_size);
      sKeys.put("layout/fragment_license_0", R.layout.fragment_license);
      sKeys.put("layout/fragment_log_backup_0", R.layout.fragment_log_backup);
      sKeys.put("layout/fragment_log_day_0", R.layout.fragment_log_day);
      sKeys.put("layout/fragment_manual_layout_select_gr_0", R.layout.fragment_manual_layout_select_gr);
      sKeys.put("layout/fragment_manual_set_layout_0", R.layout.fragment_manual_set_layout);
      sKeys.put("layout-land/fragment_manual_set_layout_0", R.layout.fragment_manual_set_layout);
      sKeys.put("layout/fragment_master_0", R.layout.fragment_master);
      sKeys.put("layout/fragment_message_display_0", R.layout.fragment_message_display);
      sKeys.put("layout/fragment_module_rgb_cc_0", R.layout.fragment_module_rgb_cc);
      sKeys.put("layout/fragment_monitoring_0", R.layout.fragment_monitoring);
      sKeys.put("layout/fragment_multi_link_h_d_r_0", R.layout.fragment_multi_link_h_d_r);
      sKeys.put("layout/fragment_new_auto_layout_0", R.layout.fragment_new_auto_layout);
      sKeys.put("layout-land/fragment_new_auto_layout_0", R.layout.fragment_new_auto_layout);
      sKeys.put("layout/fragment_new_display_0", R.layout.fragment_new_display);
      sKeys.put("layout-land/fragment_new_smc_0", R.layout.fragment_new_smc);
      sKeys.put("layout/fragment_new_smc_0", R.layout.fragment_new_smc);
      sKeys.put("layout/fragment_options_0", R.layout.fragment_options);
      sKeys.put("layout/fragment_picture_clarity_settings_0", R.layout.fragment_picture_clarity_settings);
      sKeys.put("layout/fragment_policy_0", R.layout.fragment_policy);
      sKeys.put("layout/fragment_position_x_y_dialog_0", R.layout.fragment_position_x_y_dialog);
      sKeys.put("layout/fragment_quick_control_0", R.layout.fragment_quick_control);
      sKeys.put("layout/fragment_recent_search_0", R.layout.fragment_recent_search);
      sKeys.put("layout/fragment_repeat_time_0", R.layout.fragment_repeat_time);
      sKeys.put("layout/fragment_reset_cabinet_0", R.layout.fragment_reset_cabinet);
      sKeys.put("layout/fragment_reset_sbox_0", R.layout.fragment_reset_sbox);
      // Uses "s_box", in line with case 78. A key spelled with "sbox" would leave that layout's
      // tag unresolved.
      sKeys.put("layout/fragment_s_box_info_0", R.layout.fragment_s_box_info);
      sKeys.put("layout/fragment_s_w_update_0", R.layout.fragment_s_w_update);
      sKeys.put("layout/fragment_s_w_update_cabinet_0", R.layout.fragment_s_w_update_cabinet);
      sKeys.put("layout/fragment_s_w_update_cabinet_detail_0", R.layout.fragment_s_w_update_cabinet_detail);
      sKeys.put("layout/fragment_sbox_layout_detection_0", R.layout.fragment_sbox_layout_detection);
      sKeys.put("layout-land/fragment_sbox_layout_detection_0", R.layout.fragment_sbox_layout_detection);
      sKeys.put("layout-land/fragment_sbox_layout_display_0", R.layout.fragment_sbox_layout_display);
      sKeys.put("layout/fragment_sbox_layout_display_0", R.layout.fragment_sbox_layout_display);
      sKeys.put("layout/fragment_sbox_selection_0", R.layout.fragment_sbox_selection);
      sKeys.put("layout-land/fragment_sboxs_calibration_0", R.layout.fragment_sboxs_calibration);
      sKeys.put("layout/fragment_sboxs_calibration_0", R.layout.fragment_sboxs_calibration);
      sKeys.put("layout-land/fragment_scan_complete_0", R.layout.fragment_scan_complete);
      sKeys.put("layout/fragment_scan_complete_0", R.layout.fragment_scan_complete);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_second_type_0", R.layout.fragment_second_type);
      sKeys.put("layout/fragment_select_devices_report_0", R.layout.fragment_select_devices_report);
      sKeys.put("layout/fragment_select_report_items_0", R.layout.fragment_select_report_items);
      sKeys.put("layout-land/fragment_selection_sub_module_0", R.layout.fragment_selection_sub_module);
      sKeys.put("layout/fragment_selection_sub_module_0", R.layout.fragment_selection_sub_module);
      sKeys.put("layout/fragment_single_sbox_selection_0", R.layout.fragment_single_sbox_selection);
      // fragment_smc has both a plain and a layout-land key, just as fragment_new_smc and
      // fragment_smc_step2 do nearby. Each pair resolves to its own single layout id.
      sKeys.put("layout/fragment_smc_0", R.layout.fragment_smc);
      sKeys.put("layout-land/fragment_smc_0", R.layout.fragment_smc);
      sKeys.put("layout-land/fragment_smc_step2_0", R.layout.fragment_smc_step2);
      sKeys.put("layout/fragment_smc_step2_0", R.layout.fragment_smc_step2);
      sKeys.put("layout/fragment_step1_0", R.layout.fragment_step1);
      sKeys.put("layout/fragment_step3_0", R.layout.fragment_step3);
      sKeys.put("layout/fragment_step4_0", R.layout.fragment_step4);
      sKeys.put("layout/fragment_support_0", R.layout.fragment_support);
      sKeys.put("layout/fragment_system_restart_interval_0", R.layout.fragment_system_restart_interval);
      sKeys.put("layout/fragment_test_pattern_0", R.layout.fragment_test_pattern);
      sKeys.put("layout/fragment_third_type_0", R.layout.fragment_third_type);
      sKeys.put("layout/fragment_white_balance_0", R.layout.fragment_white_balance);
      sKeys.put("layout/ip_item_0", R.layout.ip_item);
      sKeys.put("layout/item_add_id_range_0", R.layout.item_add_id_range);
      sKeys.put("layout/item_added_sbox_0", R.layout.item_added_sbox);
      sKeys.put("layout/item_align_0", R.layout.item_align);
      sKeys.put("layout/item_auto_align_0", R.layout.item_auto_align);
      sKeys.put("layout/item_cabinet_group_0", R.layout.item_cabinet_group);
      sKeys.put("layout/item_cabinet_group_device_0", R.layout.item_cabinet_group_device);
      sKeys.put("layout/item_cabinet_info_0", R.layout.item_cabinet_info);
      sKeys.put("layout/item_cabinet_setting_0", R.layout.item_cabinet_setting);
      sKeys.put("layout/item_checkbox_with_text_0", R.layout.item_checkbox_with_text);
      sKeys.put("layout/item_choose_sbox_with_id_0", R.layout.item_choose_sbox_with_id);
      sKeys.put("layout/item_cmodule_0", R.layout.item_cmodule);
      sKeys.put("layout/item_edit_text_0", R.layout.item_edit_text);
      sKeys.put("layout/item_function_0", R.layout.item_function);
      sKeys.put("layout/item_group_cabinet_0", R.layout.item_group_cabinet);
      sKeys.put("layout/item_group_cabinet_8k_0", R.layout.item_group_cabinet_8k);
      sKeys.put("layout/item_group_cabinet_dashboard_0", R.layout.item_group_cabinet_dashboard);
      sKeys.put("layout/item_group_cabinet_for_8k_0", R.layout.item_group_cabinet_for_8k);
      sKeys.put("layout/item_group_sbox_dashboard_0", R.layout.item_group_sbox_dashboard);
      sKeys.put("layout/item_group_sbox_device_0", R.layout.item_group_sbox_device);
      sKeys.put("layout/item_group_sbox_with_checkbox_0", R.layout.item_group_sbox_with_checkbox);
      sKeys.put("layout/item_group_setting_0", R.layout.item_group_setting);
      sKeys.put("layout/item_ip_lan_rj45_0", R.layout.item_ip_lan_rj45);
      sKeys.put("layout/item_log_monitoring_0", R.layout.item_log_monitoring);
      sKeys.put("layout/item_module_0", R.layout.item_module);
      sKeys.put("layout/item_multiple_button_0", R.layout.item_multiple_button);
      sKeys.put("layout/item_option_0", R.layout.item_option);
      sKeys.put("layout/item_pattern_0", R.layout.item_pattern);
      sKeys.put("layout/item_pinable_edit_text_0", R.layout.item_pinable_edit_text);
      sKeys.put("layout/item_pinable_function_0", R.layout.item_pinable_function);
      sKeys.put("layout/item_pinable_multi_button_0", R.layout.item_pinable_multi_button);
      sKeys.put("layout/item_pinable_option_0", R.layout.item_pinable_option);
      sKeys.put("layout/item_pinable_switch_button_0", R.layout.item_pinable_switch_button);
      sKeys.put("layout/item_range_id_0", R.layout.item_range_id);
      sKeys.put("layout/item_sbox_0", R.layout.item_sbox);
      sKeys.put("layout/item_sbox_choice_0", R.layout.item_sbox_choice);
      sKeys.put("layout/item_sbox_device_0", R.layout.item_sbox_device);
      sKeys.put("layout/item_sbox_device_dashboard_0", R.layout.item_sbox_device_dashboard);
      sKeys.put("layout/item_sbox_group_no_expand_0", R.layout.item_sbox_group_no_expand);
      sKeys.put("layout/item_sbox_info_0", R.layout.item_sbox_info);
      sKeys.put("layout/item_sbox_search_0", R.layout.item_sbox_search);
      sKeys.put("layout/item_sbox_setting_0", R.layout.item_sbox_setting);
      sKeys.put("layout/item_sbox_status_no_expand_0", R.layout.item_sbox_status_no_expand);
      sKeys.put("layout/item_sbox_sw_update_0", R.layout.item_sbox_sw_update);
      sKeys.put("layout/item_sbox_with_checkbox_0", R.layout.item_sbox_with_checkbox);
      sKeys.put("layout/item_sbox_with_model_0", R.layout.item_sbox_with_model);
      sKeys.put("layout/item_search_0", R.layout.item_search);
      sKeys.put("layout/item_section_0", R.layout.item_section);
      sKeys.put("layout/item_select_sbox_with_ip_0", R.layout.item_select_sbox_with_ip);
      sKeys.put("layout/item_selection_0", R.layout.item_selection);
      sKeys.put("layout/item_set_cabinet_layout_0", R.layout.item_set_cabinet_layout);
      sKeys.put("layout/item_sub_section_0", R.layout.item_sub_section);
      sKeys.put("layout/item_sw_cabinet_0", R.layout.item_sw_cabinet);
      sKeys.put("layout/item_sw_group_cabinet_0", R.layout.item_sw_group_cabinet);
      sKeys.put("layout/item_switch_button_0", R.layout.item_switch_button);
      sKeys.put("layout/item_type_option_0", R.layout.item_type_option);
      sKeys.put("layout/item_white_balance_0", R.layout.item_white_balance);
      sKeys.put("layout/layout_all_settings_function_list_0", R.layout.layout_all_settings_function_list);
      sKeys.put("layout/layout_bottom_button_0", R.layout.layout_bottom_button);
      sKeys.put("layout/layout_bottom_one_button_0", R.layout.layout_bottom_one_button);
      sKeys.put("layout/layout_bottom_two_buttons_0", R.layout.layout_bottom_two_buttons);
      sKeys.put("layout/layout_cabinet_0", R.layout.layout_cabinet);
      sKeys.put("layout/layout_cabinet_group_4k_pillar_0", R.layout.layout_cabinet_group_4k_pillar);
      sKeys.put("layout/layout_cabinet_group_4k_uhd_0", R.layout.layout_cabinet_group_4k_uhd);
      sKeys.put("layout/layout_color_control_0", R.layout.layout_color_control);
      sKeys.put("layout/layout_color_wb_control_0", R.layout.layout_color_wb_control);
      sKeys.put("layout/layout_double_spin_modal_bottom_sheet_0", R.layout.layout_double_spin_modal_bottom_sheet);
      sKeys.put("layout/layout_edit_connection_content_0", R.layout.layout_edit_connection_content);
      sKeys.put("layout/layout_item_sbox_with_model_upper_0", R.layout.layout_item_sbox_with_model_upper);
      sKeys.put("layout/layout_list_connected_device_0", R.layout.layout_list_connected_device);
      sKeys.put("layout/layout_page_indicator_0", R.layout.layout_page_indicator);
      sKeys.put("layout/layout_sbox_0", R.layout.layout_sbox);
      sKeys.put("layout/layout_sbox_full_0", R.layout.layout_sbox_full);
      sKeys.put("layout/layout_search_device_0", R.layout.layout_search_device);
      sKeys.put("layout/layout_slider_bar_modal_bottom_sheet_0", R.layout.layout_slider_bar_modal_bottom_sheet);
      sKeys.put("layout/layout_spin_control_modal_bottom_sheet_0", R.layout.layout_spin_control_modal_bottom_sheet);
      sKeys.put("layout/layout_sub_list_modal_bottom_sheet_0", R.layout.layout_sub_list_modal_bottom_sheet);
      sKeys.put("layout/layout_triple_spin_modal_bottom_sheet_0", R.layout.layout_triple_spin_modal_bottom_sheet);
      sKeys.put("layout/layout_type_set_layout_0", R.layout.layout_type_set_layout);
      sKeys.put("layout/popup_change_target_0", R.layout.popup_change_target);
      sKeys.put("layout/popup_change_target_sbox_and_group_0", R.layout.popup_change_target_sbox_and_group);
      // The only key with the layout-v26 prefix. getLayoutId returns 0 for
      // "layout/view_calendar_cell_0", because that plain form is not listed.
      sKeys.put("layout-v26/view_calendar_cell_0", R.layout.view_calendar_cell);
    }
  }
}
