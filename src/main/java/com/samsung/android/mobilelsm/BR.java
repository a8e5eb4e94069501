/*
 * Gives each bindable property and layout variable name a fixed integer id, assigned from 0 upward
 * in case-sensitive character order of the names, so binding code can refer to a property by a
 * number rather than a string.
 */
package com.samsung.android.mobilelsm;

/**
 * Ids of the fields marked with {@code @Bindable} and of the layout variables.
 */
public class BR {
  /**
   * _all takes id 0 because the underscore sorts before every lowercase letter; the named
   * properties then follow as 1 through 59 with no gaps.
   */
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int alignItem = 2;

  public static final int autoAlignItem = 3;

  public static final int cabinetCalibrationVM = 4;

  public static final int cabinetGroup = 5;

  public static final int cabinetGroupName = 6;

  public static final int cabinetGroupType = 7;

  public static final int cabinetType = 8;

  public static final int cabinetVM = 9;

  public static final int canMove = 10;

  public static final int canSelect = 11;

  public static final int data = 12;

  public static final int dateFormat = 13;

  public static final int des = 14;

  public static final int device = 15;

  public static final int dim = 16;

  public static final int dimButton = 17;

  public static final int dimLeftButton = 18;

  public static final int dimRightButton = 19;

  public static final int fragment = 20;

  public static final int group = 21;

  public static final int groupSbox = 22;

  public static final int helpVM = 23;

  public static final int ip = 24;

  public static final int is8K = 25;

  public static final int isChecked = 26;

  public static final int isDisableItem = 27;

  public static final int isHidden = 28;

  public static final int isInsideGroupSbox = 29;

  public static final int isLast = 30;

  public static final int isLastPosition = 31;

  public static final int item = 32;

  public static final int lastPos = 33;

  public static final int logItem = 34;

  public static final int module = 35;

  public static final int moduleVM = 36;

  public static final int onClickEvent = 37;

  public static final int option = 38;

  public static final int param = 39;

  public static final int pattern = 40;

  public static final int position = 41;

  public static final int progress = 42;

  public static final int rootOnClick = 43;

  public static final int sbox = 44;

  public static final int sboxGroup = 45;

  public static final int section = 46;

  public static final int shouldDim = 47;

  public static final int size = 48;

  public static final int spinControlVM = 49;

  public static final int subSection = 50;

  public static final int title = 51;

  public static final int totalProgress = 52;

  /**
   * typeIP and typeIp differ only in case yet are separate properties with ids 53 and 54;
   * uppercase P sorts before lowercase p, which fixes that order.
   */
  public static final int typeIP = 53;

  public static final int typeIp = 54;

  public static final int typeName = 55;

  public static final int value = 56;

  /**
   * viewModel and viewmodel likewise get distinct ids 57 and 58, so each use must match the exact
   * case of the name it means.
   */
  public static final int viewModel = 57;

  public static final int viewmodel = 58;

  /**
   * vm sorts after every other name, since m follows i in viewModel and viewmodel, and so holds
   * the highest id, 59.
   */
  public static final int vm = 59;
}
