/*
 * Converts, checks and formats values for the rest of the app. Static helpers guard arguments and
 * indexes, build small lists, apply EXIF rotations to bitmaps, escape bytes, check runtime
 * permissions and app-ops, pin a layout widget to its container in an equation system, and
 * canonicalize host names, parsing IPv6 text through parseIpv6. The singleton implements several
 * callback interfaces: copying a decoded buffer into a byte array, a pixel-size test, a language
 * tag, a throttled file-count check and logging stubs. Mutable state lives outside the class:
 * SpaceCache's counters, guarded by SpaceCache.lock, and the lifecycle's atomic scope reference,
 * set by compare-and-set. sneakyThrow lets rethrowIfFailed and parseIpv6 rethrow any Throwable
 * without declaring it.
 */
package app.compat;

import android.app.AppOpsManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import buffers.Buffers;

import bytes.ByteResource;

import checker.SizeChecker;

import checks.ParamChecks;

import collections.ArrayAsList;
import collections.ArrayUtils;
import collections.EmptyItems;

import com.google.android.gms.internal.measurement.ga_2;
import com.google.android.gms.internal.measurement.j4_2;
import com.google.android.gms.internal.measurement.j_2;
import com.google.android.gms.internal.measurement.l_2;
import com.google.android.gms.internal.measurement.p;
import com.google.android.gms.internal.measurement.p3_2;
import com.google.android.gms.internal.measurement.t_2;
import com.google.android.gms.internal.mlkit_vision_mediapipe.g0_2;
import com.google.android.gms.internal.mlkit_vision_mediapipe.l0_2;
import com.google.android.gms.internal.mlkit_vision_mediapipe.m3_2;
import com.google.common.flogger.backend.google.GooglePlatform;
import com.google.common.flogger.backend.system.DefaultPlatform;
import com.vector.logomaker.postermaker.activity.ActivityAutoRemoval;

import components.SessionComponent;

import config.ConfigSource;
import config.Defaults;

import context.Frame;
import context.TaskContext;

import coroutines.DispatcherHolder;
import coroutines.RootJob;
import coroutines.Wrapper;

import deps.Dependency;

import download.DownloadRequest;

import exif.ExifReader;

import filespace.FileSpaceChecker;
import filespace.SpaceCache;

import formatting.ToastUtils;

import holders.ByteBufferHolder;

import http.HttpReply;
import http.ReplyBody;

import localization.LocalePlatform;

import logging.EventLogger;

import main.MainDispatcherHolder;

import messages.Messages;

import names.PackageNames;

import options.LoadOptions;

import permissions.AppOpsHelper;
import permissions.PermissionUtils;

import resource.LoadedResource;

import result.Outcome;

import scheduler.SchedulerDispatcher;

import session.SessionEvent;
import session.SessionListener;

import sizing.ImageSize;
import sizing.SizeDimension;

import solver.EquationSystem;

import sticker.Holder;
import sticker.StickerDownloadTask;

import stream.ByteBuilder;

import strings.ViewStyler;

import text.TextMatch;
import text.TextSearch;

import transform.ResourceTransformer;

import util.HexUtils;

import validation.ValidationException;

import widgets.Anchor;
import widgets.ContainerWidget;
import widgets.Widget;

import java.lang.reflect.InvocationTargetException;
import java.net.IDN;
import java.net.InetAddress;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The class declares no instance fields. Every instance method reads only its arguments or static
 * state, so any instance behaves the same as any other.
 */
public class AppUtils implements ResourceTransformer, SizeChecker, LocalePlatform, ConfigSource, EventLogger, FileSpaceChecker, StickerDownloadTask, SessionListener {

    /**
     * INSTANCE, defaultInstance and sharedInstance are three distinct objects. Because no instance
     * state exists, callers can use any of them interchangeably.
     */
    public static final AppUtils INSTANCE = new AppUtils();

    /**
     * Attribute id arrays like this one are styleable sets. When one is passed to
     * obtainStyledAttributes, each value's index in the returned TypedArray is its position here,
     * so reordering entries changes which attribute each index reads.
     */
    public static final int[] carouselAttrs = {com.vector.logomaker.postermaker.R.attr.itemBottomMargin, com.vector.logomaker.postermaker.R.attr.itemLeftMargin, com.vector.logomaker.postermaker.R.attr.itemRightMargin, com.vector.logomaker.postermaker.R.attr.itemTopMargin, com.vector.logomaker.postermaker.R.attr.scrollLayoutType, com.vector.logomaker.postermaker.R.attr.scrollOrientation};

    public static final int[] colorPickerAttrs = {com.vector.logomaker.postermaker.R.attr.colors, com.vector.logomaker.postermaker.R.attr.orientation, com.vector.logomaker.postermaker.R.attr.selectedColorIndex};

    public static final int[] flipViewAttrs = {com.vector.logomaker.postermaker.R.attr.animFlipInId, com.vector.logomaker.postermaker.R.attr.animFlipOutId, com.vector.logomaker.postermaker.R.attr.autoFlipBack, com.vector.logomaker.postermaker.R.attr.autoFlipBackTime, com.vector.logomaker.postermaker.R.attr.flipDuration, com.vector.logomaker.postermaker.R.attr.flipEnabled, com.vector.logomaker.postermaker.R.attr.flipFrom, com.vector.logomaker.postermaker.R.attr.flipOnTouch, com.vector.logomaker.postermaker.R.attr.flipOnceEnabled, com.vector.logomaker.postermaker.R.attr.flipType};

    public static final int[] scrollBehaviorAttrs = {com.vector.logomaker.postermaker.R.attr.layout_scrollEffect, com.karumi.dexter.R.attr.layout_scrollFlags, com.karumi.dexter.R.attr.layout_scrollInterpolator};

    public static final int[] badgeAttrs = {com.vector.logomaker.postermaker.R.attr.backgroundColor, com.vector.logomaker.postermaker.R.attr.badgeGravity, com.vector.logomaker.postermaker.R.attr.badgeHeight, com.vector.logomaker.postermaker.R.attr.badgeRadius, com.vector.logomaker.postermaker.R.attr.badgeShapeAppearance, com.vector.logomaker.postermaker.R.attr.badgeShapeAppearanceOverlay, com.vector.logomaker.postermaker.R.attr.badgeTextAppearance, com.vector.logomaker.postermaker.R.attr.badgeTextColor, com.vector.logomaker.postermaker.R.attr.badgeWidePadding, com.vector.logomaker.postermaker.R.attr.badgeWidth, com.vector.logomaker.postermaker.R.attr.badgeWithTextHeight, com.vector.logomaker.postermaker.R.attr.badgeWithTextRadius, com.vector.logomaker.postermaker.R.attr.badgeWithTextShapeAppearance, com.vector.logomaker.postermaker.R.attr.badgeWithTextShapeAppearanceOverlay, com.vector.logomaker.postermaker.R.attr.badgeWithTextWidth, com.vector.logomaker.postermaker.R.attr.horizontalOffset, com.vector.logomaker.postermaker.R.attr.horizontalOffsetWithText, com.vector.logomaker.postermaker.R.attr.maxCharacterCount, com.vector.logomaker.postermaker.R.attr.number, com.vector.logomaker.postermaker.R.attr.offsetAlignmentMode, com.vector.logomaker.postermaker.R.attr.verticalOffset, com.vector.logomaker.postermaker.R.attr.verticalOffsetWithText};

    public static final int[] progressIndicatorAttrs = {android.R.attr.indeterminate, com.vector.logomaker.postermaker.R.attr.hideAnimationBehavior, com.vector.logomaker.postermaker.R.attr.indicatorColor, com.vector.logomaker.postermaker.R.attr.minHideDelay, com.vector.logomaker.postermaker.R.attr.showAnimationBehavior, com.vector.logomaker.postermaker.R.attr.showDelay, com.vector.logomaker.postermaker.R.attr.trackColor, com.vector.logomaker.postermaker.R.attr.trackCornerRadius, com.vector.logomaker.postermaker.R.attr.trackThickness};

    public static final int[] bottomSheetAttrs = {android.R.attr.maxWidth, android.R.attr.maxHeight, android.R.attr.elevation, com.karumi.dexter.R.attr.backgroundTint, com.vector.logomaker.postermaker.R.attr.behavior_draggable, com.vector.logomaker.postermaker.R.attr.behavior_expandedOffset, com.karumi.dexter.R.attr.behavior_fitToContents, com.vector.logomaker.postermaker.R.attr.behavior_halfExpandedRatio, com.karumi.dexter.R.attr.behavior_hideable, com.karumi.dexter.R.attr.behavior_peekHeight, com.vector.logomaker.postermaker.R.attr.behavior_saveFlags, com.vector.logomaker.postermaker.R.attr.behavior_significantVelocityThreshold, com.karumi.dexter.R.attr.behavior_skipCollapsed, com.vector.logomaker.postermaker.R.attr.gestureInsetBottomIgnored, com.vector.logomaker.postermaker.R.attr.marginLeftSystemWindowInsets, com.vector.logomaker.postermaker.R.attr.marginRightSystemWindowInsets, com.vector.logomaker.postermaker.R.attr.marginTopSystemWindowInsets, com.vector.logomaker.postermaker.R.attr.paddingBottomSystemWindowInsets, com.vector.logomaker.postermaker.R.attr.paddingLeftSystemWindowInsets, com.vector.logomaker.postermaker.R.attr.paddingRightSystemWindowInsets, com.vector.logomaker.postermaker.R.attr.paddingTopSystemWindowInsets, com.vector.logomaker.postermaker.R.attr.shapeAppearance, com.vector.logomaker.postermaker.R.attr.shapeAppearanceOverlay, com.vector.logomaker.postermaker.R.attr.shouldRemoveExpandedCorners};

    public static final int[] materialCardAttrs = {android.R.attr.minWidth, android.R.attr.minHeight, com.karumi.dexter.R.attr.cardBackgroundColor, com.karumi.dexter.R.attr.cardCornerRadius, com.karumi.dexter.R.attr.cardElevation, com.karumi.dexter.R.attr.cardMaxElevation, com.karumi.dexter.R.attr.cardPreventCornerOverlap, com.karumi.dexter.R.attr.cardUseCompatPadding, com.karumi.dexter.R.attr.contentPadding, com.karumi.dexter.R.attr.contentPaddingBottom, com.karumi.dexter.R.attr.contentPaddingLeft, com.karumi.dexter.R.attr.contentPaddingRight, com.karumi.dexter.R.attr.contentPaddingTop};

    public static final int[] chipAttrs = {android.R.attr.textAppearance, android.R.attr.textSize, android.R.attr.textColor, android.R.attr.ellipsize, android.R.attr.maxWidth, android.R.attr.text, android.R.attr.checkable, com.karumi.dexter.R.attr.checkedIcon, com.karumi.dexter.R.attr.checkedIconEnabled, com.vector.logomaker.postermaker.R.attr.checkedIconTint, com.karumi.dexter.R.attr.checkedIconVisible, com.karumi.dexter.R.attr.chipBackgroundColor, com.karumi.dexter.R.attr.chipCornerRadius, com.karumi.dexter.R.attr.chipEndPadding, com.karumi.dexter.R.attr.chipIcon, com.karumi.dexter.R.attr.chipIconEnabled, com.karumi.dexter.R.attr.chipIconSize, com.karumi.dexter.R.attr.chipIconTint, com.karumi.dexter.R.attr.chipIconVisible, com.karumi.dexter.R.attr.chipMinHeight, com.vector.logomaker.postermaker.R.attr.chipMinTouchTargetSize, com.karumi.dexter.R.attr.chipStartPadding, com.karumi.dexter.R.attr.chipStrokeColor, com.karumi.dexter.R.attr.chipStrokeWidth, com.vector.logomaker.postermaker.R.attr.chipSurfaceColor, com.karumi.dexter.R.attr.closeIcon, com.karumi.dexter.R.attr.closeIconEnabled, com.karumi.dexter.R.attr.closeIconEndPadding, com.karumi.dexter.R.attr.closeIconSize, com.karumi.dexter.R.attr.closeIconStartPadding, com.karumi.dexter.R.attr.closeIconTint, com.karumi.dexter.R.attr.closeIconVisible, com.vector.logomaker.postermaker.R.attr.ensureMinTouchTargetSize, com.karumi.dexter.R.attr.hideMotionSpec, com.karumi.dexter.R.attr.iconEndPadding, com.karumi.dexter.R.attr.iconStartPadding, com.karumi.dexter.R.attr.rippleColor, com.vector.logomaker.postermaker.R.attr.shapeAppearance, com.vector.logomaker.postermaker.R.attr.shapeAppearanceOverlay, com.karumi.dexter.R.attr.showMotionSpec, com.karumi.dexter.R.attr.textEndPadding, com.karumi.dexter.R.attr.textStartPadding};

    public static final int[] circularIndicatorAttrs = {com.vector.logomaker.postermaker.R.attr.indicatorDirectionCircular, com.vector.logomaker.postermaker.R.attr.indicatorInset, com.vector.logomaker.postermaker.R.attr.indicatorSize};

    public static final int[] clockFaceAttrs = {com.vector.logomaker.postermaker.R.attr.clockFaceBackgroundColor, com.vector.logomaker.postermaker.R.attr.clockNumberTextColor};

    public static final int[] clockHandAttrs = {com.vector.logomaker.postermaker.R.attr.clockHandColor, com.vector.logomaker.postermaker.R.attr.materialCircleRadius, com.vector.logomaker.postermaker.R.attr.selectorSize};

    public static final int[] fabBehaviorAttrs = {com.karumi.dexter.R.attr.behavior_autoHide, com.vector.logomaker.postermaker.R.attr.behavior_autoShrink};

    public static final int[] floatingActionButtonAttrs = {android.R.attr.enabled, com.karumi.dexter.R.attr.backgroundTint, com.karumi.dexter.R.attr.backgroundTintMode, com.karumi.dexter.R.attr.borderWidth, com.karumi.dexter.R.attr.elevation, com.vector.logomaker.postermaker.R.attr.ensureMinTouchTargetSize, com.karumi.dexter.R.attr.fabCustomSize, com.karumi.dexter.R.attr.fabSize, com.karumi.dexter.R.attr.hideMotionSpec, com.karumi.dexter.R.attr.hoveredFocusedTranslationZ, com.karumi.dexter.R.attr.maxImageSize, com.karumi.dexter.R.attr.pressedTranslationZ, com.karumi.dexter.R.attr.rippleColor, com.vector.logomaker.postermaker.R.attr.shapeAppearance, com.vector.logomaker.postermaker.R.attr.shapeAppearanceOverlay, com.karumi.dexter.R.attr.showMotionSpec, com.karumi.dexter.R.attr.useCompatPadding};

    /**
     * Holds a single attribute id; the trailing comma adds no element.
     */
    public static final int[] extendedFabBehaviorAttrs = {com.karumi.dexter.R.attr.behavior_autoHide,};

    public static final int[] foregroundAttrs = {android.R.attr.foreground, android.R.attr.foregroundGravity, com.karumi.dexter.R.attr.foregroundInsidePadding};

    public static final int[] autoCompleteAttrs = {android.R.attr.inputType, android.R.attr.popupElevation, com.vector.logomaker.postermaker.R.attr.simpleItemLayout, com.vector.logomaker.postermaker.R.attr.simpleItemSelectedColor, com.vector.logomaker.postermaker.R.attr.simpleItemSelectedRippleColor, com.vector.logomaker.postermaker.R.attr.simpleItems};

    public static final int[] materialButtonAttrs = {android.R.attr.background, android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom, android.R.attr.checkable, com.karumi.dexter.R.attr.backgroundTint, com.karumi.dexter.R.attr.backgroundTintMode, com.karumi.dexter.R.attr.cornerRadius, com.karumi.dexter.R.attr.elevation, com.karumi.dexter.R.attr.icon, com.karumi.dexter.R.attr.iconGravity, com.karumi.dexter.R.attr.iconPadding, com.karumi.dexter.R.attr.iconSize, com.karumi.dexter.R.attr.iconTint, com.karumi.dexter.R.attr.iconTintMode, com.karumi.dexter.R.attr.rippleColor, com.vector.logomaker.postermaker.R.attr.shapeAppearance, com.vector.logomaker.postermaker.R.attr.shapeAppearanceOverlay, com.karumi.dexter.R.attr.strokeColor, com.karumi.dexter.R.attr.strokeWidth, com.vector.logomaker.postermaker.R.attr.toggleCheckedStateOnClick};

    public static final int[] materialButtonToggleGroupAttrs = {android.R.attr.enabled, com.vector.logomaker.postermaker.R.attr.checkedButton, com.vector.logomaker.postermaker.R.attr.selectionRequired, com.karumi.dexter.R.attr.singleSelection};

    public static final int[] calendarAttrs = {android.R.attr.windowFullscreen, com.vector.logomaker.postermaker.R.attr.dayInvalidStyle, com.vector.logomaker.postermaker.R.attr.daySelectedStyle, com.vector.logomaker.postermaker.R.attr.dayStyle, com.vector.logomaker.postermaker.R.attr.dayTodayStyle, com.vector.logomaker.postermaker.R.attr.nestedScrollable, com.vector.logomaker.postermaker.R.attr.rangeFillColor, com.vector.logomaker.postermaker.R.attr.yearSelectedStyle, com.vector.logomaker.postermaker.R.attr.yearStyle, com.vector.logomaker.postermaker.R.attr.yearTodayStyle};

    public static final int[] navigationViewAttrs = {android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom, com.vector.logomaker.postermaker.R.attr.itemFillColor, com.vector.logomaker.postermaker.R.attr.itemShapeAppearance, com.vector.logomaker.postermaker.R.attr.itemShapeAppearanceOverlay, com.vector.logomaker.postermaker.R.attr.itemStrokeColor, com.vector.logomaker.postermaker.R.attr.itemStrokeWidth, com.karumi.dexter.R.attr.itemTextColor};

    public static final int[] checkableCardAttrs = {android.R.attr.checkable, com.vector.logomaker.postermaker.R.attr.cardForegroundColor, com.karumi.dexter.R.attr.checkedIcon, com.vector.logomaker.postermaker.R.attr.checkedIconGravity, com.vector.logomaker.postermaker.R.attr.checkedIconMargin, com.vector.logomaker.postermaker.R.attr.checkedIconSize, com.vector.logomaker.postermaker.R.attr.checkedIconTint, com.karumi.dexter.R.attr.rippleColor, com.vector.logomaker.postermaker.R.attr.shapeAppearance, com.vector.logomaker.postermaker.R.attr.shapeAppearanceOverlay, com.vector.logomaker.postermaker.R.attr.state_dragged, com.karumi.dexter.R.attr.strokeColor, com.karumi.dexter.R.attr.strokeWidth};

    public static final int[] materialCheckBoxAttrs = {android.R.attr.button, com.yalantis.ucrop.R.attr.buttonCompat, com.vector.logomaker.postermaker.R.attr.buttonIcon, com.vector.logomaker.postermaker.R.attr.buttonIconTint, com.vector.logomaker.postermaker.R.attr.buttonIconTintMode, com.karumi.dexter.R.attr.buttonTint, com.vector.logomaker.postermaker.R.attr.centerIfNoTextEnabled, com.vector.logomaker.postermaker.R.attr.checkedState, com.vector.logomaker.postermaker.R.attr.errorAccessibilityLabel, com.vector.logomaker.postermaker.R.attr.errorShown, com.vector.logomaker.postermaker.R.attr.useMaterialThemeColors};

    public static final int[] compoundButtonAttrs = {com.karumi.dexter.R.attr.buttonTint, com.vector.logomaker.postermaker.R.attr.useMaterialThemeColors};

    public static final int[] shapeAttrs = {com.vector.logomaker.postermaker.R.attr.shapeAppearance, com.vector.logomaker.postermaker.R.attr.shapeAppearanceOverlay};

    public static final int[] textLineAttrs = {android.R.attr.letterSpacing, android.R.attr.lineHeight, com.karumi.dexter.R.attr.lineHeight};

    public static final int[] textAppearanceLineAttrs = {android.R.attr.textAppearance, android.R.attr.lineHeight, com.karumi.dexter.R.attr.lineHeight};

    public static final int[] toolbarLogoAttrs = {com.vector.logomaker.postermaker.R.attr.logoAdjustViewBounds, com.vector.logomaker.postermaker.R.attr.logoScaleType, com.vector.logomaker.postermaker.R.attr.navigationIconTint, com.vector.logomaker.postermaker.R.attr.subtitleCentered, com.vector.logomaker.postermaker.R.attr.titleCentered};

    public static final int[] circleRadiusAttrs = {com.vector.logomaker.postermaker.R.attr.materialCircleRadius};

    public static final int[] overlapTopAttrs = {com.karumi.dexter.R.attr.behavior_overlapTop};

    public static final int[] shapeCornerAttrs = {com.vector.logomaker.postermaker.R.attr.cornerFamily, com.vector.logomaker.postermaker.R.attr.cornerFamilyBottomLeft, com.vector.logomaker.postermaker.R.attr.cornerFamilyBottomRight, com.vector.logomaker.postermaker.R.attr.cornerFamilyTopLeft, com.vector.logomaker.postermaker.R.attr.cornerFamilyTopRight, com.vector.logomaker.postermaker.R.attr.cornerSize, com.vector.logomaker.postermaker.R.attr.cornerSizeBottomLeft, com.vector.logomaker.postermaker.R.attr.cornerSizeBottomRight, com.vector.logomaker.postermaker.R.attr.cornerSizeTopLeft, com.vector.logomaker.postermaker.R.attr.cornerSizeTopRight};

    public static final int[] contentPaddingAttrs = {com.karumi.dexter.R.attr.contentPadding, com.karumi.dexter.R.attr.contentPaddingBottom, com.vector.logomaker.postermaker.R.attr.contentPaddingEnd, com.karumi.dexter.R.attr.contentPaddingLeft, com.karumi.dexter.R.attr.contentPaddingRight, com.vector.logomaker.postermaker.R.attr.contentPaddingStart, com.karumi.dexter.R.attr.contentPaddingTop, com.vector.logomaker.postermaker.R.attr.shapeAppearance, com.vector.logomaker.postermaker.R.attr.shapeAppearanceOverlay, com.karumi.dexter.R.attr.strokeColor, com.karumi.dexter.R.attr.strokeWidth};

    public static final int[] coordinatorAttrs = {android.R.attr.maxWidth, android.R.attr.maxHeight, android.R.attr.elevation, com.karumi.dexter.R.attr.backgroundTint, com.vector.logomaker.postermaker.R.attr.behavior_draggable, com.vector.logomaker.postermaker.R.attr.coplanarSiblingViewId, com.vector.logomaker.postermaker.R.attr.shapeAppearance, com.vector.logomaker.postermaker.R.attr.shapeAppearanceOverlay};

    public static final int[] snackbarAttrs = {android.R.attr.maxWidth, com.vector.logomaker.postermaker.R.attr.actionTextColorAlpha, com.vector.logomaker.postermaker.R.attr.animationMode, com.vector.logomaker.postermaker.R.attr.backgroundOverlayColorAlpha, com.karumi.dexter.R.attr.backgroundTint, com.karumi.dexter.R.attr.backgroundTintMode, com.karumi.dexter.R.attr.elevation, com.karumi.dexter.R.attr.maxActionInlineWidth, com.vector.logomaker.postermaker.R.attr.shapeAppearance, com.vector.logomaker.postermaker.R.attr.shapeAppearanceOverlay};

    public static final int[] tabLayoutAttrs = {com.karumi.dexter.R.attr.tabBackground, com.karumi.dexter.R.attr.tabContentStart, com.karumi.dexter.R.attr.tabGravity, com.karumi.dexter.R.attr.tabIconTint, com.karumi.dexter.R.attr.tabIconTintMode, com.karumi.dexter.R.attr.tabIndicator, com.karumi.dexter.R.attr.tabIndicatorAnimationDuration, com.vector.logomaker.postermaker.R.attr.tabIndicatorAnimationMode, com.karumi.dexter.R.attr.tabIndicatorColor, com.karumi.dexter.R.attr.tabIndicatorFullWidth, com.karumi.dexter.R.attr.tabIndicatorGravity, com.karumi.dexter.R.attr.tabIndicatorHeight, com.karumi.dexter.R.attr.tabInlineLabel, com.karumi.dexter.R.attr.tabMaxWidth, com.karumi.dexter.R.attr.tabMinWidth, com.karumi.dexter.R.attr.tabMode, com.karumi.dexter.R.attr.tabPadding, com.karumi.dexter.R.attr.tabPaddingBottom, com.karumi.dexter.R.attr.tabPaddingEnd, com.karumi.dexter.R.attr.tabPaddingStart, com.karumi.dexter.R.attr.tabPaddingTop, com.karumi.dexter.R.attr.tabRippleColor, com.vector.logomaker.postermaker.R.attr.tabSelectedTextAppearance, com.karumi.dexter.R.attr.tabSelectedTextColor, com.karumi.dexter.R.attr.tabTextAppearance, com.karumi.dexter.R.attr.tabTextColor, com.karumi.dexter.R.attr.tabUnboundedRipple};

    public static final int[] textAppearanceAttrs = {android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink, android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight, com.karumi.dexter.R.attr.fontFamily, com.karumi.dexter.R.attr.fontVariationSettings, com.karumi.dexter.R.attr.textAllCaps, com.yalantis.ucrop.R.attr.textLocale};

    public static final int[] textInputFocusAttrs = {com.vector.logomaker.postermaker.R.attr.textInputLayoutFocusedRectEnabled};

    public static final int[] textInputLayoutAttrs = {android.R.attr.enabled, android.R.attr.textColorHint, android.R.attr.maxWidth, android.R.attr.minWidth, android.R.attr.hint, android.R.attr.maxEms, android.R.attr.minEms, com.karumi.dexter.R.attr.boxBackgroundColor, com.karumi.dexter.R.attr.boxBackgroundMode, com.karumi.dexter.R.attr.boxCollapsedPaddingTop, com.karumi.dexter.R.attr.boxCornerRadiusBottomEnd, com.karumi.dexter.R.attr.boxCornerRadiusBottomStart, com.karumi.dexter.R.attr.boxCornerRadiusTopEnd, com.karumi.dexter.R.attr.boxCornerRadiusTopStart, com.karumi.dexter.R.attr.boxStrokeColor, com.vector.logomaker.postermaker.R.attr.boxStrokeErrorColor, com.karumi.dexter.R.attr.boxStrokeWidth, com.vector.logomaker.postermaker.R.attr.boxStrokeWidthFocused, com.karumi.dexter.R.attr.counterEnabled, com.karumi.dexter.R.attr.counterMaxLength, com.karumi.dexter.R.attr.counterOverflowTextAppearance, com.vector.logomaker.postermaker.R.attr.counterOverflowTextColor, com.karumi.dexter.R.attr.counterTextAppearance, com.vector.logomaker.postermaker.R.attr.counterTextColor, com.vector.logomaker.postermaker.R.attr.endIconCheckable, com.vector.logomaker.postermaker.R.attr.endIconContentDescription, com.vector.logomaker.postermaker.R.attr.endIconDrawable, com.vector.logomaker.postermaker.R.attr.endIconMinSize, com.vector.logomaker.postermaker.R.attr.endIconMode, com.vector.logomaker.postermaker.R.attr.endIconScaleType, com.vector.logomaker.postermaker.R.attr.endIconTint, com.vector.logomaker.postermaker.R.attr.endIconTintMode, com.vector.logomaker.postermaker.R.attr.errorAccessibilityLiveRegion, com.vector.logomaker.postermaker.R.attr.errorContentDescription, com.karumi.dexter.R.attr.errorEnabled, com.vector.logomaker.postermaker.R.attr.errorIconDrawable, com.vector.logomaker.postermaker.R.attr.errorIconTint, com.vector.logomaker.postermaker.R.attr.errorIconTintMode, com.karumi.dexter.R.attr.errorTextAppearance, com.vector.logomaker.postermaker.R.attr.errorTextColor, com.vector.logomaker.postermaker.R.attr.expandedHintEnabled, com.karumi.dexter.R.attr.helperText, com.karumi.dexter.R.attr.helperTextEnabled, com.karumi.dexter.R.attr.helperTextTextAppearance, com.vector.logomaker.postermaker.R.attr.helperTextTextColor, com.karumi.dexter.R.attr.hintAnimationEnabled, com.karumi.dexter.R.attr.hintEnabled, com.karumi.dexter.R.attr.hintTextAppearance, com.vector.logomaker.postermaker.R.attr.hintTextColor, com.karumi.dexter.R.attr.passwordToggleContentDescription, com.karumi.dexter.R.attr.passwordToggleDrawable, com.karumi.dexter.R.attr.passwordToggleEnabled, com.karumi.dexter.R.attr.passwordToggleTint, com.karumi.dexter.R.attr.passwordToggleTintMode, com.vector.logomaker.postermaker.R.attr.placeholderText, com.vector.logomaker.postermaker.R.attr.placeholderTextAppearance, com.vector.logomaker.postermaker.R.attr.placeholderTextColor, com.vector.logomaker.postermaker.R.attr.prefixText, com.vector.logomaker.postermaker.R.attr.prefixTextAppearance, com.vector.logomaker.postermaker.R.attr.prefixTextColor, com.vector.logomaker.postermaker.R.attr.shapeAppearance, com.vector.logomaker.postermaker.R.attr.shapeAppearanceOverlay, com.vector.logomaker.postermaker.R.attr.startIconCheckable, com.vector.logomaker.postermaker.R.attr.startIconContentDescription, com.vector.logomaker.postermaker.R.attr.startIconDrawable, com.vector.logomaker.postermaker.R.attr.startIconMinSize, com.vector.logomaker.postermaker.R.attr.startIconScaleType, com.vector.logomaker.postermaker.R.attr.startIconTint, com.vector.logomaker.postermaker.R.attr.startIconTintMode, com.vector.logomaker.postermaker.R.attr.suffixText, com.vector.logomaker.postermaker.R.attr.suffixTextAppearance, com.vector.logomaker.postermaker.R.attr.suffixTextColor};

    public static final int[] themeEnforcementAttrs = {android.R.attr.textAppearance, com.karumi.dexter.R.attr.enforceMaterialTheme, com.karumi.dexter.R.attr.enforceTextAppearance};

    public static final AppUtils defaultInstance = new AppUtils();

    public static final boolean[] readyFlags = new boolean[3];

    public static final AppUtils sharedInstance = new AppUtils();

    /**
     * Alternates characters of str and str2, starting with str. For example, "ace" and "bd" give
     * a, b, c, d, e, producing "abcde".
     */
    public static String interleave(String str, String str2) {
        // str must be exactly as long as str2 or one character longer. Any other difference,
        // including str2 being longer, throws IllegalArgumentException. When both lengths are
        // equal, every character of str2 is appended after its partner.
        int iLength = str.length() - str2.length();
        if (iLength >= 0 && iLength <= 1) {
            StringBuilder sb = new StringBuilder(str.length() + str2.length());
            for (int i = 0; i < str.length(); i++) {
                sb.append(str.charAt(i));
                if (str2.length() > i) {
                    sb.append(str2.charAt(i));
                }
            }
            return sb.toString();
        }

        throw new IllegalArgumentException("Invalid input received");
    }

    /**
     * Returns the shared empty instance for size 0, a fresh immutable singleton for size 1, and
     * the same list object for two or more elements. Callers must not rely on the result being a
     * copy.
     */
    public static final List normalizeList(List list) {
        int size = list.size();
        if (size == 0) {
            return EmptyItems.instance;
        }

        return size != 1 ? list : singletonListOf(list.get(0));

    }

    public static final void requireFrame(Frame frame) {
        ParamChecks.requireParam("frame", frame);
    }

    /**
     * Passes through any value that is not a Wrapper. A Wrapper is replaced by an Outcome.Failure
     * holding its cause, and toFailure rejects a null cause.
     */
    public static final Object unwrapFailure(Object obj) {
        if (!(obj instanceof Wrapper)) {
            return obj;
        }

        Throwable th = ((Wrapper) obj).cause;

        return toFailure(th);
    }

    /**
     * Returns a new bitmap with the EXIF orientation in i applied, or the input bitmap unchanged
     * for values outside 2 to 8. When a new bitmap is produced, the input is recycled and must not
     * be used again.
     */
    public static Bitmap applyExifOrientation(Bitmap bitmap, int i) {
        Matrix matrix = new Matrix();

        // EXIF orientation codes: 2 mirrors horizontally, 3 rotates 180 degrees, 6 rotates 90, 8
        // rotates -90. 4, 5 and 7 combine a rotation with a mirror.
        switch (i) {
            case 2:
                matrix.setScale(-1.0f, 1.0f);
                break;

            case 3:
                matrix.setRotate(180.0f);
                break;

            // postScale is applied after the rotation. A 180-degree turn followed by a horizontal
            // mirror equals a vertical flip.
            case 4:
                matrix.setRotate(180.0f);
                matrix.postScale(-1.0f, 1.0f);
                break;

            case 5:
                matrix.setRotate(90.0f);
                matrix.postScale(-1.0f, 1.0f);
                break;

            case 6:
                matrix.setRotate(90.0f);
                break;

            case 7:
                matrix.setRotate(-90.0f);
                matrix.postScale(-1.0f, 1.0f);
                break;

            case 8:
                matrix.setRotate(-90.0f);
                break;

            // Covers 1, 0 and unknown codes. The original bitmap is returned and not recycled, so
            // callers cannot assume a new object.
            default:
                return bitmap;
        }

        try {
            // The last argument turns off bitmap filtering. A createBitmap call with a
            // non-identity matrix can still change the width and height, as the 90-degree cases
            // swap them.
            Bitmap bitmapCreateBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);

            // Recycling happens only after createBitmap succeeded, so a failure never leaves the
            // caller with a recycled input.
            bitmap.recycle();

            return bitmapCreateBitmap;

        } catch (OutOfMemoryError e) {
            // When memory runs out, null is returned and the input bitmap is left intact, so
            // callers must handle a null result.
            e.printStackTrace();
            return null;
        }
    }

    public static final void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }


    /**
     * If obj is an Outcome.Failure, its stored exception is thrown as-is, even a checked one,
     * because the catch passes it to sneakyThrow. Any other value returns normally.
     */
    public static final void rethrowIfFailed(Object obj) {
        try {
            if (obj instanceof Outcome.Failure) {

                throw ((Outcome.Failure) obj).exception;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }


    /**
     * Returns a canonical host string or null when str is not a valid host. Text with a colon is
     * treated as an IPv6 literal, with or without square brackets. Any other text goes through IDN
     * to ASCII, is lowercased with Locale.US and is rejected if it contains forbidden characters.
     */
    public static final String canonicalizeHost(String str) {
        InetAddress inetAddressParseIpv6;
        ParamChecks.requireParam("<this>", str);
        if (TextSearch.contains(str, ":")) {
            // Brackets are stripped only when both are present; the IPv6 parse then covers the
            // characters between them.
            if (TextMatch.startsWith(str, "[", false) && TextMatch.endsWith(str, "]", false)) {
                inetAddressParseIpv6 = parseIpv6(1, str.length() - 1, str);
            } else {
                inetAddressParseIpv6 = parseIpv6(0, str.length(), str);
            }
            if (inetAddressParseIpv6 == null) {
                return null;
            }
            byte[] address = inetAddressParseIpv6.getAddress();
            if (address.length == 16) {
                // Find the longest run of zero groups, which is written as "::"
                int i = -1;
                int length = 0;
                int i3;
                // Scans two-byte groups. i3 walks forward over zero groups starting at i2, and the
                // next scan begins two bytes past where the run ended, skipping the non-zero group
                // that stopped it.
                for (int i2 = 0; i2 < address.length; i2 = i3 + 2) {
                    i3 = i2;
                    while (i3 < 16 && address[i3] == 0 && address[i3 + 1] == 0) {
                        i3 += 2;
                    }
                    int i4 = i3 - i2;
                    // A run qualifies only if it spans at least 4 bytes, that is two groups.
                    // Strict greater-than keeps the earliest of equally long runs. So
                    // "1:0:2:3:4:5:6:7" keeps its lone zero group, while "1:0:0:0:0:0:0:2"
                    // compresses to "1::2".
                    if (i4 > length && i4 >= 4) {
                        i = i2;
                        length = i4;
                    }
                }
                ByteBuilder buffer = new ByteBuilder();
                int i5 = 0;
                while (i5 < address.length) {
                    // At the run start, one colon is written and the run is skipped. The next
                    // group's own leading colon then completes "::". For all-zero input, the run
                    // starts at 0 and reaches 16, so both colons come from here, giving "::".
                    if (i5 == i) {
                        buffer.writeByte(58);
                        i5 += length;
                        // A run that reaches the end has no following group to add the second
                        // colon, so it is written here. Bytes 0 to 13 as "1" then zeros gives
                        // "1::".
                        if (i5 == 16) {
                            buffer.writeByte(58);
                        }
                    } else {
                        if (i5 > 0) {
                            buffer.writeByte(58);
                        }
                        byte b = address[i5];
                        byte[] table = HexUtils.table;
                        // Joins the high and low bytes into one 16-bit group value before writing
                        // it as hex. The mask with 255 stops sign extension of negative bytes.
                        buffer.writeHex((b & 255) << 8 | address[i5 + 1] & 255);
                        i5 += 2;
                    }
                }
                return buffer.readString();
            }
            // IPv4-mapped input comes back in dotted form from getHostAddress.
            if (address.length == 4) {
                return inetAddressParseIpv6.getHostAddress();
            }
            throw new AssertionError("Invalid IPv6 address: '" + str + "'");
        }
        try {
            // IDN.toASCII throws IllegalArgumentException for labels it cannot convert. That
            // exception is caught at the end and turned into null.
            String ascii = IDN.toASCII(str);
            ParamChecks.requireValue("toASCII(host)", ascii);
            Locale locale = Locale.US;
            ParamChecks.requireValue("US", locale);
            String lowerCase = ascii.toLowerCase(locale);
            ParamChecks.requireValue("this as java.lang.String).toLowerCase(locale)", lowerCase);
            // An empty host after conversion returns null. A non-empty host returns null as soon
            // as any character fails the check below.
            if (!(lowerCase.length() == 0)) {
                int length2 = lowerCase.length();
                int i11 = 0;
                while (true) {
                    if (i11 >= length2) {
                        break;
                    }
                    int i12 = i11 + 1;
                    char cCharAt = lowerCase.charAt(i11);
                    // Rejects control characters at or below 31, characters at or above 127, and
                    // space and the URL delimiters listed in the string, so a host cannot carry
                    // path, port, query or user-info parts.
                    if (ParamChecks.compare(cCharAt, 31) <= 0 || ParamChecks.compare(cCharAt, 127) >= 0
                            || TextSearch.indexOf(" #%/:?@[\\]", cCharAt, 0, false, 6) != -1) {
                        lowerCase = null;
                        break;
                    }
                    i11 = i12;
                }
                return lowerCase;
            }
            return null;
        } catch (IllegalArgumentException unused) {
            return null;
        }
    }


    /**
     * Throws ValidationException with str formatted against obj when z is false. The message is
     * built only on failure.
     */
    public static void requireValid(Object obj, String str, boolean z) {
        if (z) return;
        throw new ValidationException(ToastUtils.formatMessage(str, obj));
    }

    /**
     * Maps each primitive class, including void, to its wrapper class. Any other class, including
     * arrays and already-boxed types, is returned unchanged.
     */
    public static Class wrapPrimitiveClass(Class cls) {
        if (cls == Integer.TYPE) {
            cls = Integer.class;
        } else if (cls == Float.TYPE) {
            cls = Float.class;
        } else if (cls == Byte.TYPE) {
            cls = Byte.class;
        } else if (cls == Double.TYPE) {
            cls = Double.class;
        } else if (cls == Long.TYPE) {
            cls = Long.class;
        } else if (cls == Character.TYPE) {
            cls = Character.class;
        } else if (cls == Boolean.TYPE) {
            cls = Boolean.class;
        } else if (cls == Short.TYPE) {
            cls = Short.class;
        } else if (cls == Void.TYPE) {
            cls = Void.class;
        }
        return cls;
    }

    /**
     * Resolves functionCall.w on scriptObject. If scriptObject.c reports the name, the value from
     * m0 must be a j_2 and is called with the scope and argument list. Otherwise only the name
     * "hasOwnProperty" is handled, and any other name throws.
     */
    public static p callObjectFunction(l_2 scriptObject, t_2 functionCall, p3_2 scriptScope, ArrayList arrayList) {
        String str = functionCall.w;
        // Own members are looked up first, so an object member named "hasOwnProperty" overrides
        // the built-in branch below.
        if (scriptObject.c(str)) {
            p value = scriptObject.m0(str);
            if (!(value instanceof j_2)) {
                throw new IllegalArgumentException(String.format("%s is not a function", str));
            }
            return ((j_2) value).a(scriptScope, arrayList);
        }
        if ("hasOwnProperty".equals(str)) {
            j4_2.h(1, "hasOwnProperty", arrayList);
            // Evaluates the first argument through the scope, passes the e() result to
            // scriptObject.c, and returns p.l when c accepts it, otherwise p.m.
            return scriptObject.c(scriptScope.b((p) arrayList.get(0)).e()) ? p.l : p.m;
        }
        throw new IllegalArgumentException(String.format("Object has no function %s", str));
    }

    /**
     * Tries three no-argument constructors in a fixed order and returns the first instance that
     * can be built. A missing class or failing constructor moves on to the next one. If all three
     * fail, null is returned. A ClassCastException from the cast is not caught.
     */
    public static g0_2 loadPlatform() {
        try {
            return (g0_2) l0_2.class.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (NoClassDefFoundError | IllegalAccessException | InstantiationException | InvocationTargetException | NoSuchMethodException unused) {
            try {
                return (g0_2) GooglePlatform.class.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
            } catch (NoClassDefFoundError | IllegalAccessException | InstantiationException | InvocationTargetException | NoSuchMethodException unused2) {
                try {
                    return (g0_2) DefaultPlatform.class.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                } catch (NoClassDefFoundError | IllegalAccessException | InstantiationException | InvocationTargetException | NoSuchMethodException unused3) {
                    return null;
                }
            }
        }
    }

    /**
     * Produces a C-style escaped string of the byte sequence. Quote, apostrophe and backslash get
     * a backslash, and bell through carriage return use their letter escapes. Printable ASCII from
     * 32 to 126 is copied, and every other byte becomes a backslash plus three octal digits.
     */
    public static String escapeBytes(m3_2 byteSequence) {
        StringBuilder sb = new StringBuilder(byteSequence.f());
        for (int i = 0; i < byteSequence.f(); i++) {
            byte bC = byteSequence.c(i);
            if (bC == 34) {
                sb.append("\\\"");
            } else if (bC == 39) {
                sb.append("\\'");
            } else if (bC != 92) {
                switch (bC) {
                    case 7:
                        sb.append("\\a");
                        break;
                    case 8:
                        sb.append("\\b");
                        break;
                    case 9:
                        sb.append("\\t");
                        break;
                    case 10:
                        sb.append("\\n");
                        break;
                    case 11:
                        sb.append("\\v");
                        break;
                    case 12:
                        sb.append("\\f");
                        break;
                    case 13:
                        sb.append("\\r");
                        break;
                    default:
                        if (bC >= 32 && bC <= 126) {
                            sb.append((char) bC);
                            break;
                        } else {
                            // The byte is sign-extended to int, but masking each digit keeps the
                            // output to three octal digits. Byte 0 gives "\000", byte -1 (0xFF)
                            // gives "\377", and byte 27 gives "\033".
                            sb.append('\\');
                            sb.append((char) (((bC >>> 6) & 3) + 48));
                            sb.append((char) (((bC >>> 3) & 7) + 48));
                            sb.append((char) ((bC & 7) + 48));
                            break;
                        }
                }
            } else {
                sb.append("\\\\");
            }
        }
        return sb.toString();
    }

    /**
     * Requires 0 <= i < i2. A negative index reports "must not be negative" whatever the size. A
     * non-negative index with negative size throws IllegalArgumentException instead of
     * IndexOutOfBoundsException.
     */
    public static void checkElementIndex(int i, int i2) {
        String strK;
        if (i < 0 || i >= i2) {
            if (i >= 0) {
                if (i2 < 0) {
                    throw new IllegalArgumentException(ViewStyler.concat(26, "negative size: ", i2));
                }
                strK = Messages.format("%s (%s) must be less than size (%s)", "index", Integer.valueOf(i), Integer.valueOf(i2));
            } else {
                strK = Messages.format("%s (%s) must not be negative", "index", Integer.valueOf(i));
            }
            throw new IndexOutOfBoundsException(strK);
        }
    }

    /**
     * The builder capacity adds 40 characters to str's length to fit the fixed text and the number
     * without growing.
     */
    public static void checkNonNegative(int i, String str) {
        if (i < 0) {
            StringBuilder sb = new StringBuilder(str.length() + 40);
            sb.append(str);
            sb.append(" cannot be negative but was: ");
            sb.append(i);
            throw new IllegalArgumentException(sb.toString());
        }
    }

    /**
     * Identity comparison comes first, so two nulls or the same object are equal. A null str with
     * a non-null obj is unequal. Otherwise String.equals decides, which is false for any
     * non-String obj.
     */
    public static boolean equalsNullSafe(String str, Object obj) {
        if (str != obj) {
            if (str == null) {
                return false;
            }
            return str.equals(obj);
        }
        return true;
    }

    /**
     * Reverses ZigZag encoding, mapping 0, 1, 2, 3, 4 back to 0, -1, 1, -2, 2. For 3: -(3 & 1) is
     * -1, all bits set, and 3 >>> 1 is 1, so -1 ^ 1 is -2.
     */
    public static int zigZagDecode(int i) {
        return (-(i & 1)) ^ (i >>> 1);
    }

    /**
     * Position indexes may equal the size (0 <= i <= i2), unlike element indexes, so they can
     * point just past the last element.
     */
    public static void checkPositionIndex(int i, int i2) {
        if (i < 0 || i > i2) {
            throw new IndexOutOfBoundsException(badPositionMessage(i, i2, "index"));
        }
    }

    /**
     * Long version of zigZagDecode. The unsigned shift keeps the top bit clear before the XOR
     * restores the sign.
     */
    public static long zigZagDecodeLong(long j) {
        return (-(j & 1L)) ^ (j >>> 1);
    }

    /**
     * Requires 0 <= start (i) <= end (i2) <= size (i3). The message names the first failing rule:
     * the start bound, then the end bound, then end being below start. For example, (3, 2, 5)
     * reports end index 2 less than start index 3.
     */
    public static void checkPositionIndexes(int i, int i2, int i3) {
        String strB;
        if (i < 0 || i2 < i || i2 > i3) {
            if (i < 0 || i > i3) {
                strB = badPositionMessage(i, i3, "start index");
            } else {
                strB = (i2 < 0 || i2 > i3) ? badPositionMessage(i2, i3, "end index") : Messages.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(i2), Integer.valueOf(i));
            }
            throw new IndexOutOfBoundsException(strB);
        }
    }

    /**
     * Builds the message only. A non-negative index is blamed for exceeding the size, a negative
     * index for being negative, and a negative size throws IllegalArgumentException immediately.
     */
    public static String badPositionMessage(int i, int i2, String str) {
        if (i >= 0) {
            if (i2 >= 0) {
                return Messages.format("%s (%s) must not be greater than size (%s)", str, Integer.valueOf(i), Integer.valueOf(i2));
            }
            throw new IllegalArgumentException(ViewStyler.concat(26, "negative size: ", i2));
        }
        return Messages.format("%s (%s) must not be negative", str, Integer.valueOf(i));
    }

    /**
     * Signed bytes from -128 to -65 are 0x80 to 0xBF, the UTF-8 continuation bytes. Every other
     * byte, ASCII or a multi-byte lead, returns true.
     */
    public static boolean isUtf8LeadByte(byte b) {
        return b > -65;
    }

    /**
     * With no arguments, returns an empty mutable list. Otherwise copies the arguments into a new
     * ArrayList, so later changes to the list do not write into the varargs array.
     */
    public static final ArrayList newArrayList(Object... objArr) {
        return objArr.length == 0 ? new ArrayList() : new ArrayList(new ArrayAsList(objArr, true));
    }

    /**
     * String.format runs only when the check fails, so passing arguments costs no formatting on
     * success.
     */
    public static void checkArgument(boolean z, String str, Object... objArr) {
        if (!z) {
            throw new IllegalArgumentException(String.format(str, objArr));
        }
    }

    // Resolves the widget's position and size directly against the container's bounds.
    public static void applyMatchParentDimensions(ContainerWidget container, EquationSystem system, Widget widget) {
        // Both resolution markers are reset to -1 first. An axis that is not pinned below keeps
        // -1, so the widget's earlier resolution state does not carry over.
        widget.horizontalResolution = -1;
        widget.verticalResolution = -1;
        int containerBehaviour = container.dimensionBehaviour[0];
        int[] behaviours = widget.dimensionBehaviour;
        // An axis is pinned only when the container's behaviour on that axis is not 2 and the
        // widget's is 4. Each axis is decided separately, so one axis can be pinned and the other
        // left alone.
        if (containerBehaviour != 2 && behaviours[0] == 4) {
            Anchor left = widget.leftAnchor;
            int leftMargin = left.margin;
            int containerWidth = container.getWidth();
            Anchor right = widget.rightAnchor;
            // The right edge is measured from the container's width, not added to the left margin.
            // With width 400, left margin 16 and right margin 24, the equations fix left at 16 and
            // right at 376, and width becomes 360.
            int rightEdge = containerWidth - right.margin;
            left.variable = system.createVariable(left);
            right.variable = system.createVariable(right);
            system.addEquality(left.variable, leftMargin);
            system.addEquality(right.variable, rightEdge);
            widget.horizontalResolution = 2;
            widget.x = leftMargin;
            int width = widget.width = rightEdge - leftMargin;
            int minWidth = widget.minWidth;
            // The minimum only raises the stored width. The solver equalities added above still
            // hold the unclamped edges.
            if (width < minWidth) {
                widget.width = minWidth;
            }
        }
        if (container.dimensionBehaviour[1] != 2 && behaviours[1] == 4) {
            Anchor top = widget.topAnchor;
            int topMargin = top.margin;
            int containerHeight = container.getHeight();
            Anchor bottom = widget.bottomAnchor;
            int bottomEdge = containerHeight - bottom.margin;
            top.variable = system.createVariable(top);
            bottom.variable = system.createVariable(bottom);
            system.addEquality(top.variable, topMargin);
            system.addEquality(bottom.variable, bottomEdge);
            // A baseline equality is added when the widget has a positive baseline distance or its
            // visibility is 8. It places the baseline at the top margin plus baselineDistance, for
            // example 10 + 12 = 22.
            if (widget.baselineDistance > 0 || widget.visibility == 8) {
                Anchor baseline = widget.baselineAnchor;
                system.addEquality(baseline.variable = system.createVariable(baseline), widget.baselineDistance + topMargin);
            }
            widget.verticalResolution = 2;
            widget.y = topMargin;
            int height = widget.height = bottomEdge - topMargin;
            int minHeight = widget.minHeight;
            if (height < minHeight) {
                widget.height = minHeight;
            }
        }
    }

    public static void checkNotNull(Object obj, String str) {
        if (obj == null) {
            throw new NullPointerException(str);
        }
    }

    /**
     * Returns 0 when granted, -1 when the platform check denies the permission or no package can
     * be found for this uid, and -2 when the permission is granted but its app-op mode is not 0.
     */
    public static int checkPermissionStatus(Context context, String str) {
        int iMyPid = android.os.Process.myPid();
        int iMyUid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        int checkPermission = context.checkPermission(str, iMyPid, iMyUid);
        int result = -1;
        // A denied platform check returns -1 without consulting app-ops. A permission with no
        // mapped op skips the app-op block and is reported as granted.
        if (checkPermission != -1) {
            String strD = PermissionUtils.permissionToOp(str);
            if (strD != null) {
                // With no package name from the context, the first package registered for this uid
                // is used. If none are registered, -1 is returned.
                if (packageName == null) {
                    String[] packagesForUid = context.getPackageManager().getPackagesForUid(iMyUid);
                    if (packagesForUid == null || packagesForUid.length <= 0) {
                        return result;
                    }
                    packageName = packagesForUid[0];
                }
                int myUid = android.os.Process.myUid();
                String ownPackageName = context.getPackageName();
                int mode;
                // On API 29 and later, a check for this app's own uid and package uses
                // checkOpNoThrow. It checks the calling uid first, and only if that mode is 0 does
                // it also check this uid under the context's op package name. Every other case
                // uses noteProxyOp.
                if (myUid == iMyUid && PackageNames.same(ownPackageName, packageName)) {
                    if (Build.VERSION.SDK_INT >= 29) {
                        AppOpsManager appOpsManager = AppOpsHelper.appOpsManager(context);
                        mode = AppOpsHelper.checkOpNoThrow(appOpsManager, strD, Binder.getCallingUid(), packageName);
                        if (mode == 0) {
                            mode = AppOpsHelper.checkOpNoThrow(appOpsManager, strD, iMyUid, AppOpsHelper.opPackageName(context));
                        }
                    } else {
                        mode = PermissionUtils.noteProxyOp(PermissionUtils.systemService(context, AppOpsManager.class), strD, packageName);
                    }
                } else {
                    mode = PermissionUtils.noteProxyOp(PermissionUtils.systemService(context, AppOpsManager.class), strD, packageName);
                }
                // Any mode other than 0 counts as an app-op denial.
                if (mode != 0) {
                    return -2;
                }
            }
            result = 0;
        }
        return result;
    }


    /**
     * Closes the reply body's source when the reply, its body and its source are all present. An
     * exception from close is swallowed, so cleanup never fails the caller.
     */
    public static void closeResponseBody(DownloadRequest downloadRequest, HttpReply response) {
        ReplyBody responseBody;
        // Calling getClass on the request makes a null downloadRequest throw NullPointerException
        // before anything else happens.
        downloadRequest.getClass();
        if (response == null || (responseBody = response.body) == null || responseBody.source() == null) {
            return;
        }
        try {
            responseBody.source().close();
        } catch (Exception unused) {
        }
    }


    /**
     * Wraps a non-null throwable in a new Outcome.Failure. A null argument is rejected by
     * requireParam.
     */
    public static final Outcome.Failure toFailure(Throwable th) {
        ParamChecks.requireParam("exception", th);

        return new Outcome.Failure(th);

    }


    /**
     * Parses the characters of str from index i up to, but not including, i2 as IPv6 text into 16
     * bytes. Returns null for malformed input, including too many groups, a second "::", hex
     * groups of 0 or more than 4 digits, a bad embedded IPv4 tail, or fewer than 8 groups without
     * "::".
     */
    public static final InetAddress parseIpv6(int i, int i2, String str) {
        try {
            byte[] bArr = new byte[16];
            int compressIndex = -1;
            int groupStart = -1;
            // i3 counts bytes written so far and compressIndex marks the byte where "::" begins
            // its gap. After the loop, bytes written after the gap are shifted to the end of the
            // array.
            int i3 = 0;
            while (i < i2) {
                // A ninth group would write past 16 bytes, so more input after a full address
                // returns null.
                if (i3 == 16) {
                    return null;
                }
                int i6 = i + 2;
                if (i6 <= i2 && TextMatch.startsWithAt(str, i, "::", false)) {
                    if (compressIndex != -1) {
                        return null;
                    }
                    // "::" reserves one zero group by advancing i3 by 2. compressIndex records
                    // where later groups start, so they can be moved to the end afterwards. A
                    // trailing "::" ends parsing at once.
                    i3 += 2;
                    if (i6 == i2) {
                        compressIndex = i3;
                        break;
                    }
                    compressIndex = i3;
                    groupStart = i6;
                } else {
                    // After the first group, each group must be preceded by a single colon. A '.'
                    // instead means the group just read was the first octet of an IPv4 tail. Any
                    // other character returns null.
                    if (i3 != 0) {
                        if (!TextMatch.startsWithAt(str, i, ":", false)) {
                            if (TextMatch.startsWithAt(str, i, ".", false)) {
                                // The last group is an embedded IPv4 address
                                int addressOffset = i3 - 2;
                                // Parsing of the IPv4 tail restarts at groupStart, where the last
                                // hex group began. That group's two bytes are overwritten, so the
                                // four octets fill bytes addressOffset to addressOffset + 3.
                                int i8 = addressOffset;
                                boolean decoded;
                                parse:
                                while (true) {
                                    invalid:
                                    {
                                        if (groupStart < i2) {
                                            if (i8 != 16) {
                                                // Octets after the first must be preceded by a dot,
                                                // which is consumed here. Running out of bytes at 16
                                                // before the text ends marks the tail invalid.
                                                if (i8 != addressOffset) {
                                                    if (str.charAt(groupStart) != '.') {
                                                        break invalid;
                                                    }
                                                    groupStart++;
                                                }
                                                int i10 = 0;
                                                int i9 = groupStart;
                                                while (true) {
                                                    if (i9 < i2) {
                                                        char cCharAt = str.charAt(i9);
                                                        if (ParamChecks.compare(cCharAt, 48) >= 0 && ParamChecks.compare(cCharAt, 57) <= 0) {
                                                            // Rejects leading zeros: a 0 followed by more
                                                            // digits, as in "01", stops the octet early. The
                                                            // text left after it then fails the dot check.
                                                            if (i10 == 0 && groupStart != i9) {
                                                                break;
                                                            }
                                                            i10 = ((i10 * 10) + cCharAt) - 48;
                                                            // Rejects octet values above 255 as soon as they
                                                            // exceed it. "256" stops at the third digit and
                                                            // leaves a stray character that fails parsing.
                                                            if (i10 > 255) {
                                                                break;
                                                            }
                                                            i9++;
                                                            continue;
                                                        }
                                                    }
                                                    // An octet must have at least one digit, so "1..2.3"
                                                    // or a trailing dot is invalid.
                                                    if (i9 - groupStart == 0) {
                                                        break;
                                                    }
                                                    bArr[i8] = (byte) i10;
                                                    i8++;
                                                    groupStart = i9;
                                                    continue parse;
                                                }
                                            }
                                        } else if (i8 == addressOffset + 4) {
                                            // Success requires reaching the end of the text with
                                            // exactly four octets written. "1.2.3" or "1.2.3.4.5"
                                            // fails.
                                            decoded = true;
                                            break;
                                        }
                                    }
                                    decoded = false;
                                    break;
                                }
                                if (!decoded) {
                                    return null;
                                }
                                // The tail spans four bytes, but the group it replaced already
                                // counted two, so only two more are added. The tail must end the
                                // address, so the loop stops.
                                i3 += 2;
                                break;
                            }
                            return null;
                        }
                        i++;
                    }
                    // For the first group, or after a single colon, the group starts at the
                    // current character.
                    groupStart = i;
                }
                // Reads hex digits until a non-hex character. Digits past four are still read, so
                // overflowing values are caught by the length check below.
                i = groupStart;
                int i13 = 0;
                for (; i < i2; i++) {
                    int iR = HexUtils.hexDigit(str.charAt(i));
                    if (iR == -1) {
                        break;
                    }
                    i13 = (i13 << 4) + iR;
                }
                int i15 = i - groupStart;
                // A group needs 1 to 4 hex digits. An empty group, as in "1:::2", or a five-digit
                // group returns null.
                if (i15 == 0 || i15 > 4) {
                    return null;
                }
                // Stores the group big-endian: 0x1f2a becomes bytes 0x1f and 0x2a.
                int i16 = i3 + 1;
                bArr[i3] = (byte) ((i13 >>> 8) & 255);
                i3 = i16 + 1;
                bArr[i16] = (byte) (i13 & 255);
            }
            // Fewer than 16 bytes without "::" is incomplete and returns null.
            if (i3 != 16) {
                if (compressIndex == -1) {
                    return null;
                }
                int i17 = i3 - compressIndex;
                // Moves the bytes written after the gap to the end, then zeroes the gap. For
                // "1::2": bytes 0-1 hold 1, "::" sets compressIndex to 4, and 2 lands at bytes
                // 4-5. The copy moves those 2 bytes to 14-15 and the fill zeroes bytes 4 to 13.
                System.arraycopy(bArr, compressIndex, bArr, 16 - i17, i17);
                Arrays.fill(bArr, compressIndex, (16 - i3) + compressIndex, (byte) 0);
            }
            return InetAddress.getByAddress(bArr);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * True when every bit of i2 is set in i. A mask of 0 always matches. 6 with 2 is true, and 4
     * with 3 is false.
     */
    public static final boolean hasAllFlags(int i, int i2) {
        return (i & i2) == i2;
    }

    /**
     * Identity comes first, so two nulls are equal. Otherwise obj's equals decides, and a null obj
     * with a non-null obj2 is unequal.
     */
    public static boolean objectsEqual(Object obj, Object obj2) {
        if (obj != obj2) {
            return obj != null && obj.equals(obj2);
        }
        return true;
    }

    /**
     * Reads the EXIF Orientation tag of the file at str and returns degrees to rotate: 3 gives
     * 180, 6 gives 90, 8 gives 270. Any other value, or a missing tag, gives 0.
     */
    public static int readExifRotation(String str) {
        int i;
        try {
            String strC = new ExifReader(str).getAttribute("Orientation");
            if (TextUtils.isEmpty(strC)) {
                return 0;
            }
            if (strC != null) {
                i = Integer.parseInt(strC);
            } else {
                i = 0;
            }
            if (i != 3) {
                if (i != 6) {
                    return i != 8 ? 0 : 270;
                }
                return 90;
            }
            return 180;
        } catch (Exception e) {
            // Any failure, whether reading the file or parsing a non-numeric tag, is treated as no
            // rotation.
            return 0;
        }
    }

    /**
     * Returns -1 for an empty list, so a loop up to and including the result runs zero times.
     */
    public static final int getLastIndex(List list) {
        ParamChecks.requireParam("<this>", list);
        return list.size() - 1;
    }

    /**
     * Returns the lifecycle's coroutine scope, creating it lazily. Creation is lock-free: a new
     * scope is offered with compareAndSet, and a caller that loses the race loops back and returns
     * the scope another caller stored.
     */
    public static final LifecycleCoroutineScopeImpl getLifecycleScope(ActivityAutoRemoval activityAutoRemoval) {
        ParamChecks.requireParam("<this>", activityAutoRemoval);
        androidx.lifecycle.h_2 lifecycle = activityAutoRemoval.getLifecycle();
        ParamChecks.requireParam("<this>", lifecycle);
        LifecycleCoroutineScopeImpl scope;
        boolean stored;
        do {
            AtomicReference<Object> scopeRef = lifecycle.a;
            scope = (LifecycleCoroutineScopeImpl) scopeRef.get();
            // An existing scope is returned without the launch at the end, so that launch happens
            // only for the one call that stored the scope.
            if (scope != null) {
                return scope;
            }
            RootJob job = new RootJob(null);
            SchedulerDispatcher defaultDispatcher = DispatcherHolder.defaultDispatcher;
            // The scope's context is built from a new RootJob with no parent and the immediate
            // main dispatcher.
            TaskContext context = TaskContext.Element.Defaults.plus(job, MainDispatcherHolder.main.immediate());
            scope = new LifecycleCoroutineScopeImpl(lifecycle, context);
            // Another caller may have stored a scope in the meantime
            while (true) {
                // Succeeds only while the reference is still null. If another caller stored a
                // scope first, stored stays false and the outer loop re-reads and returns it,
                // discarding this unused scope.
                if (scopeRef.compareAndSet(null, scope)) {
                    stored = true;
                    break;
                }
                if (scopeRef.get() != null) {
                    stored = false;
                    break;
                }
            }
        } while (!stored);
        SchedulerDispatcher dispatcher = DispatcherHolder.defaultDispatcher;
        // Reached only by the call that stored the scope. It passes the scope, the immediate main
        // dispatcher and a new androidx.lifecycle.j_2 block to ToastUtils.launch.
        ToastUtils.launch(scope, MainDispatcherHolder.main.immediate(), new androidx.lifecycle.j_2(scope, null), 2);
        return scope;
    }

    /**
     * Formats the performance console address from a project id (str) and an Android package
     * (str2).
     */
    public static String buildConsoleUrl(String str, String str2) {
        return String.format("%s/project/%s/performance/app/android:%s", "https://console.firebase.google.com", str, str2);
    }

    /**
     * Sums element hash codes, counting null as 0, as java.util.Set defines a set's hash. The int
     * sum wraps on overflow, and the double complement leaves the value unchanged.
     */
    public static int setHashCode(Set set) {
        int iHashCode;
        Iterator it = set.iterator();
        int i = 0;
        while (it.hasNext()) {
            Object next = it.next();
            if (next != null) {
                iHashCode = next.hashCode();
            } else {
                iHashCode = 0;
            }
            i += iHashCode;
        }
        return ~~i;
    }

    /**
     * Returns an immutable one-element list; add or set on it throws
     * UnsupportedOperationException.
     */
    public static final List singletonListOf(Object obj) {
        List<Object> listSingletonList = Collections.singletonList(obj);
        ParamChecks.requireValue("singletonList(element)", listSingletonList);
        return listSingletonList;
    }

    /**
     * No elements returns the shared empty instance; otherwise the array goes to
     * ArrayUtils.asList.
     */
    public static final List listOfElements(Object... objArr) {
        ParamChecks.requireParam("elements", objArr);
        return objArr.length > 0 ? ArrayUtils.asList(objArr) : EmptyItems.instance;
    }



    @Override
    public Object buildConfig() {
        List values = Defaults.values;
        return ga_2.x.a_6().i();
    }

    @Override
    public LoadedResource transformBuffer(LoadedResource resource, LoadOptions options) {
        // Takes a read-only view of the decoder's data. asReadOnlyBuffer gives it its own position
        // and limit, so reading here does not move the decoder's buffer.
        ByteBuffer bufferAsReadOnlyBuffer = ((ByteBufferHolder) resource.get()).state.loader.decoder.getData().asReadOnlyBuffer();
        AtomicReference atomicReference = Buffers.bufferRef;
        Buffers.ArrayView arrayView = (bufferAsReadOnlyBuffer.isReadOnly() || !bufferAsReadOnlyBuffer.hasArray()) ? null : new Buffers.ArrayView(bufferAsReadOnlyBuffer.arrayOffset(), bufferAsReadOnlyBuffer.array(), bufferAsReadOnlyBuffer.limit());
        byte[] bArrArray;
        // The backing array is reused only when the view exposes it and it covers the whole array
        // from offset 0 to its length. Any other case copies.
        if (arrayView != null && arrayView.offset == 0 && arrayView.limit == arrayView.data.length) {
            bArrArray = bufferAsReadOnlyBuffer.array();
        } else {
            // Copies every byte from index 0 up to the limit, whatever the current position,
            // through a second independent view. For example, a limit of 1024 yields a 1024-byte
            // array.
            ByteBuffer byteBufferAsReadOnlyBuffer = bufferAsReadOnlyBuffer.asReadOnlyBuffer();
            bArrArray = new byte[byteBufferAsReadOnlyBuffer.limit()];
            ((Buffer) byteBufferAsReadOnlyBuffer).position(0);
            byteBufferAsReadOnlyBuffer.get(bArrArray);
        }
        return new ByteResource(bArrArray);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * Returns the default locale's language as a tag. Java's legacy codes in, iw and ji become id,
     * he and yi. For Chinese, the language, a hyphen and the default country are combined, so zh
     * with CN becomes zh-CN.
     */
    @Override
    public String getLanguageCode() {
        String language = Locale.getDefault().getLanguage();
        language.getClass();
        language.hashCode();

        switch (language) {
            case "in":
                return "id";
            case "iw":
                return "he";
            case "ji":
                return "yi";
            // The country is read again from the default locale. An empty country still leaves the
            // trailing hyphen after "zh".
            case "zh":
                return ViewStyler.builder(language, "-").append(Locale.getDefault().getCountry()).toString();
            default:
                return language;
        }
    }



    /**
     * True only when both width and height exceed 100 pixels. A dimension that is not a pixel
     * value counts as Integer.MAX_VALUE, so it always passes.
     */
    @Override
    public boolean hasLargeDimensions(ImageSize size) {
        SizeDimension dimension = size.width;

        int i = Integer.MAX_VALUE;

        int widthPx = dimension instanceof SizeDimension.Pixels ? ((SizeDimension.Pixels) dimension).px : Integer.MAX_VALUE;

        SizeDimension dimension2 = size.height;

        if (dimension2 instanceof SizeDimension.Pixels) {

            i = ((SizeDimension.Pixels) dimension2).px;

        }

        // Examples: 200 by 50 pixels is false. 150 pixels wide with a non-pixel height is true.
        // Exactly 100 on either side is false.
        return widthPx > 100 && i > 100;
    }



    @Override
    public Object createComponent(SessionEvent sessionEvent) {
        // The dependency lookup runs for its effect on the event only; its result is not kept.
        sessionEvent.get(Dependency.class);
        return new SessionComponent();
    }



    /**
     * Reports whether the SpaceCache directory holds fewer than 800 entries. The listing is cached
     * and refreshed only occasionally to avoid listing the directory on every call. Counters and
     * the cached answer are read and written under SpaceCache.lock.
     */
    @Override
    public boolean canWriteMoreFiles() {
        synchronized (SpaceCache.lock) {
            // The counter value from before this call decides the refresh. Each call increments
            // it, and a refresh resets it to 0.
            int i = SpaceCache.count;
            SpaceCache.count = i + 1;
            // Re-count the files at most every 30 calls or 30 seconds
            if (i >= 30 || SystemClock.uptimeMillis() > SpaceCache.lastCheck + 30000) {
                SpaceCache.count = 0;
                SpaceCache.lastCheck = SystemClock.uptimeMillis();
                // File.list returns null when the path is not a directory or cannot be read. That
                // case is treated as zero entries, so writing is allowed.
                String[] strArrList = SpaceCache.directory.list();
                if (strArrList == null) {
                    strArrList = new String[0];
                }
                // The cached answer stays fixed until the next refresh, even if files are added or
                // removed in between.
                SpaceCache.hasSpace = strArrList.length < 800;
            }
            return SpaceCache.hasSpace;
        }
    }

    @Override
    public void logSkippedEvent(Bundle bundle) {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
        }
    }

    @Override
    public Object createEmptyHolder() {
        return new Holder<>();
    }

    @Override
    public void shutdown() {

    }

    /**
     * The generic cast is erased at runtime, so any Throwable, checked or not, is thrown without a
     * throws clause. The RuntimeException return type lets callers write "throw sneakyThrow(t)" so
     * the compiler treats the branch as ending.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
