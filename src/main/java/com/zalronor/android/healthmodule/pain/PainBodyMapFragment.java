package com.zalronor.android.healthmodule.pain;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;

import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.ui.dialog.AlertFragment;
import com.zalronor.android.common.ui.dialog.AlertFragmentListener;
import com.zalronor.android.common.ui.dialog.DateTimePickerFragment;
import com.zalronor.android.common.ui.dialog.DateTimePickerFragmentListener;
import com.zalronor.android.common.ui.views.EditionHeaderView;
import com.zalronor.android.common.ui.widget.PainPointWidget;
import com.zalronor.android.common.ui.widget.PainPointWidgetListener;
import com.zalronor.android.measure.MeasureListener;
import com.zalronor.android.measure.pain.PainData;
import com.zalronor.android.measure.pain.PainDeclaration;
import com.zalronor.android.measure.pain.SavePainDataToDb;
import com.zalronor.android.measure_portal.measure_data.MeasureDataValidator;
import com.zalronor.android.zalronor_user.UserData;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalTime;

import rx.subjects.PublishSubject;

/**
 * Body map of the pain edition: touching an area of the body (front or back, turned with the two
 * arrows) opens the picker of that area's points and a level 0 to 10; each point added shows as a
 * marker in its level's colour. Saving stores all points as one pain declaration (one uuid, one
 * date) and tells the host, a MeasureListener.
 */
public class PainBodyMapFragment extends ViewBinderFragment implements View.OnClickListener, View.OnTouchListener,
        PainPointWidgetListener, AlertFragmentListener, DateTimePickerFragmentListener {

    static final String SIDE_FRONT = "FRONT";
    static final String SIDE_BACK = "BACK";
    private static final String ASSOCIATED_TASK_DATE_BUNDLE_ID = "ZALRONOR_ASSOCIATED_TASK_DATE";

    @Inject
    PublishSubject<PainDeclaration> incomingPainDatas;
    @Inject
    SavePainDataToDb.Factory savePainFactory;

    @BindView(R.id.edition_header)
    EditionHeaderView headerView;
    @BindView(R.id.body_map_image)
    ImageView bodyMap;
    @BindView(R.id.body_map_areas)
    ImageView bodyAreas;
    @BindView(R.id.turn_body_right)
    ImageButton turnRight;
    @BindView(R.id.turn_body_left)
    ImageButton turnLeft;
    @BindView(R.id.body_map_container)
    RelativeLayout bodyMapContainer;
    @BindView(R.id.pain_point_picker_container)
    FrameLayout painPointWidgetContainer;
    @BindView(R.id.pain_edition_save)
    Button savePainButton;
    @BindString(android.R.string.ok)
    String okText;

    private UserData currentUser;
    private DateTime currentDateTime;
    private DateTime associatedTaskCreationDate;
    private AnatomicAreas anatomicAreas;
    private String bodySide = SIDE_FRONT;
    /**
     * Level of each point added, by SNOMED code, in the order added; adding a point again
     * replaces its level.
     */
    private final Map<String, Integer> painLevels = new LinkedHashMap<>();
    /**
     * Point shown by the picker; the widget reports null on Done until its wheel has moved, and
     * this is then the point the user sees selected.
     */
    private AnatomicPoint previewPoint;
    private View previewMarker;
    private final List<View> painMarkers = Lists.newArrayList();
    private MeasureListener listener;
    private boolean saving;

    @Inject
    public PainBodyMapFragment() {
        // Set up front so creation() can write into the arguments before the fragment is added.
        setArguments(new Bundle());
    }

    /**
     * A null task date means no lower bound for the date of the pain.
     */
    public PainBodyMapFragment creation(UserData user, DateTime associatedTaskCreationDate) {
        this.currentUser = user;
        getArguments().putSerializable(ASSOCIATED_TASK_DATE_BUNDLE_ID, associatedTaskCreationDate);
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_pain_body_map;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must implement MeasureListener: the save result goes through it.
        this.listener = (MeasureListener) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // As in the other edition fragments, the host's user replaces the one given to creation(),
        // which a re-created fragment no longer has.
        currentUser = ((ZalronorRoboFragmentActivity) getActivity()).getCurrentUser();
        associatedTaskCreationDate = (DateTime) getArguments().getSerializable(ASSOCIATED_TASK_DATE_BUNDLE_ID);
        if (AnatomicAreas.getInstance() == null) {
            AnatomicAreas.init(getResources());
        }
        anatomicAreas = AnatomicAreas.getInstance();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        currentDateTime = DateTime.now(DateTimeZone.UTC);
        headerView.setHeadlineText(R.string.diabetes_edition_create);
        headerView.setDateTime(currentDateTime);
        headerView.setOnDateTimeClickListener(this);
        turnLeft.setOnClickListener(this);
        turnRight.setOnClickListener(this);
        savePainButton.setOnClickListener(this);
        bodyAreas.setOnTouchListener(this);
        painPointWidgetContainer.setVisibility(View.GONE);
        showBodySide(SIDE_FRONT);
        refreshSaveButton();
    }

    public boolean hasUnsavedPain() {
        return !painLevels.isEmpty();
    }

    /**
     * @return true when the picker was open and is now closed
     */
    public boolean hidePicker() {
        if (painPointWidgetContainer == null || painPointWidgetContainer.getVisibility() != View.VISIBLE) {
            return false;
        }
        painPointWidgetContainer.setVisibility(View.GONE);
        painPointWidgetContainer.removeAllViews();
        removePreviewMarker();
        previewPoint = null;
        return true;
    }

    @Override
    public void onClick(View v) {
        if (headerView.isDateTimeButton(v)) {
            showDateTimePickerDialog();
        } else if (v == turnLeft || v == turnRight) {
            // Two faces only: either way turns the body over.
            hidePicker();
            showBodySide(SIDE_FRONT.equals(bodySide) ? SIDE_BACK : SIDE_FRONT);
        } else if (v == savePainButton) {
            save();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            // The whole gesture is taken so that the UP event comes here.
            return true;
        }
        AnatomicArea area = findArea(colorAt(bodyAreas, event.getX(), event.getY()));
        if (area != null) {
            showPicker(area);
        }
        return true;
    }

    /**
     * Colour of the areas image under a point of its view, or 0 (transparent) outside the image.
     */
    private static int colorAt(ImageView imageView, float x, float y) {
        Drawable drawable = imageView.getDrawable();
        if (!(drawable instanceof BitmapDrawable)) {
            return 0;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        Matrix inverse = new Matrix();
        imageView.getImageMatrix().invert(inverse);
        float[] point = {x - imageView.getPaddingLeft(), y - imageView.getPaddingTop()};
        inverse.mapPoints(point);
        // Drawable units to bitmap pixels, in case the bitmap was scaled on decoding.
        int px = (int) (point[0] * bitmap.getWidth() / drawable.getIntrinsicWidth());
        int py = (int) (point[1] * bitmap.getHeight() / drawable.getIntrinsicHeight());
        if (px < 0 || py < 0 || px >= bitmap.getWidth() || py >= bitmap.getHeight()) {
            return 0;
        }
        return bitmap.getPixel(px, py);
    }

    /**
     * The area of the side shown whose colour the areas image has at the touched pixel; null for
     * a transparent pixel (outside the body) or an unknown colour.
     */
    AnatomicArea findArea(int color) {
        if (Color.alpha(color) == 0) {
            return null;
        }
        for (AnatomicArea area : anatomicAreas.getAreas()) {
            if (bodySide.equals(area.getBodySide())
                    && (Color.parseColor(area.getColorHex()) & 0xFFFFFF) == (color & 0xFFFFFF)) {
                return area;
            }
        }
        return null;
    }

    /**
     * Points of the area that the user's body has, i.e. with coordinates for the user's gender.
     */
    List<AnatomicPoint> pointsOf(AnatomicArea area) {
        List<AnatomicPoint> points = Lists.newArrayList();
        for (AnatomicPoint point : area.getPoints()) {
            if (coordinatesOf(point) != null) {
                points.add(point);
            }
        }
        return points;
    }

    private AnatomicPoint.PointCoordinates coordinatesOf(AnatomicPoint point) {
        return isWoman() ? point.getWomanCoordinates() : point.getManCoordinates();
    }

    private boolean isWoman() {
        return currentUser != null && currentUser.getGender() != null && currentUser.isFemale();
    }

    void showPicker(AnatomicArea area) {
        List<AnatomicPoint> points = pointsOf(area);
        if (points.isEmpty()) {
            return;
        }
        // A new widget each time, so that no selection of another area is carried over.
        PainPointWidget widget = new PainPointWidget(getActivity());
        widget.setOnPainPointWidgetListener(this);
        painPointWidgetContainer.removeAllViews();
        painPointWidgetContainer.addView(widget);
        painPointWidgetContainer.setVisibility(View.VISIBLE);
        widget.init(points);
    }

    private void showBodySide(String side) {
        bodySide = side;
        boolean front = SIDE_FRONT.equals(side);
        if (isWoman()) {
            bodyMap.setImageResource(front ? R.drawable.body_map_woman_front : R.drawable.body_map_woman_back);
        } else {
            bodyMap.setImageResource(front ? R.drawable.body_map_man_front : R.drawable.body_map_man_back);
        }
        bodyAreas.setImageResource(front ? R.drawable.body_map_areas_front : R.drawable.body_map_areas_back);
        // Markers are placed once the images have their size in the layout.
        bodyMapContainer.post(this::refreshMarkers);
    }

    @Override
    public void onAddPainPoint(AnatomicPoint anatomicPoint, int painLevel) {
        AnatomicPoint point = anatomicPoint != null ? anatomicPoint : previewPoint;
        if (point == null) {
            return;
        }
        painLevels.remove(point.getSnomed());
        painLevels.put(point.getSnomed(), painLevel);
        refreshMarkers();
        refreshSaveButton();
    }

    @Override
    public void onDismissPicker() {
        hidePicker();
    }

    @Override
    public void showPointLocationPreview(AnatomicPoint anatomicPoint) {
        previewPoint = anatomicPoint;
        removePreviewMarker();
        previewMarker = addMarker(anatomicPoint, Color.WHITE);
    }

    private void removePreviewMarker() {
        if (previewMarker != null) {
            bodyMapContainer.removeView(previewMarker);
            previewMarker = null;
        }
    }

    private void refreshMarkers() {
        if (bodyMapContainer == null) {
            return;
        }
        for (View marker : painMarkers) {
            bodyMapContainer.removeView(marker);
        }
        painMarkers.clear();
        int[] levelColors = getResources().getIntArray(R.array.pain_level_colors);
        for (Map.Entry<String, Integer> pain : painLevels.entrySet()) {
            AnatomicPoint point = anatomicAreas.findPointBySnomed(pain.getKey()).orNull();
            if (point != null && bodySide.equals(sideOf(point))) {
                View marker = addMarker(point, levelColors[pain.getValue()]);
                if (marker != null) {
                    painMarkers.add(marker);
                }
            }
        }
    }

    private String sideOf(AnatomicPoint point) {
        for (AnatomicArea area : anatomicAreas.getAreas()) {
            if (area.getPoints().contains(point)) {
                return area.getBodySide();
            }
        }
        return null;
    }

    /**
     * A round marker over the body image at the point's place; coordinates are in the units of
     * the reference image (AnatomicAreas' imageSize), mapped through the image's own scaling.
     */
    private View addMarker(AnatomicPoint point, int color) {
        AnatomicPoint.PointCoordinates coordinates = coordinatesOf(point);
        Drawable image = bodyMap.getDrawable();
        if (coordinates == null || image == null) {
            return null;
        }
        AnatomicAreas.ImageReference reference = anatomicAreas.getImageReference();
        float[] position = {
                coordinates.getX() * image.getIntrinsicWidth() / reference.getWidth(),
                coordinates.getY() * image.getIntrinsicHeight() / reference.getHeight()};
        bodyMap.getImageMatrix().mapPoints(position);
        int size = getResources().getDimensionPixelSize(R.dimen.pain_marker_size);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(color);
        dot.setStroke(Math.max(1, size / 8), Color.DKGRAY);
        View marker = new View(getActivity());
        marker.setBackground(dot);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.leftMargin = Math.round(bodyMap.getLeft() + bodyMap.getPaddingLeft() + position[0] - size / 2f);
        params.topMargin = Math.round(bodyMap.getTop() + bodyMap.getPaddingTop() + position[1] - size / 2f);
        // Markers show over the images but do not take their touches.
        marker.setClickable(false);
        bodyMapContainer.addView(marker, params);
        return marker;
    }

    private void refreshSaveButton() {
        savePainButton.setEnabled(!painLevels.isEmpty());
    }

    /**
     * The points of one declaration share one uuid and one date, as PainDeclaration reads them.
     */
    List<PainData> getPainDatas() {
        String uuid = UUID.randomUUID().toString();
        List<PainData> painDatas = Lists.newArrayList();
        for (Map.Entry<String, Integer> pain : painLevels.entrySet()) {
            painDatas.add(new PainData(uuid, currentDateTime, pain.getKey(), pain.getValue()));
        }
        return painDatas;
    }

    private void save() {
        if (saving || painLevels.isEmpty()) {
            return;
        }
        saving = true;
        final List<PainData> painDatas = getPainDatas();
        SavePainDataToDb savePain = savePainFactory.create(currentUser, new SavePainDataToDb.Operation(painDatas, "U"));
        savePain.setOnSuccess(aVoid -> {
            saving = false;
            painLevels.clear();
            incomingPainDatas.onNext(new PainDeclaration(painDatas));
            if (listener != null) {
                listener.onDataSaved();
            }
            return null;
        });
        savePain.setOnException(e -> {
            saving = false;
            Toast.makeText(getActivity(), R.string.unable_to_save, Toast.LENGTH_LONG).show();
            return null;
        });
        savePain.execute();
    }

    private void showDateTimePickerDialog() {
        // Local-zone fields with a zero-based month, the inverse of onDateTimeChanged.
        DateTime dateTime = currentDateTime.withZone(DateTimeZone.getDefault());
        new DateTimePickerFragment()
                .withTitle(R.string.edition_weight_date_time_txt)
                .withPositive(android.R.string.ok)
                .withNegative(android.R.string.cancel)
                .withYear(dateTime.getYear())
                .withMonthOfYear(dateTime.getMonthOfYear() - 1)
                .withDayOfMonth(dateTime.getDayOfMonth())
                .withHourOfDay(dateTime.getHourOfDay())
                .withMinute(dateTime.getMinuteOfHour())
                .withMinimumDate(associatedTaskCreationDate)
                .show(this, "fragment_date_time_picker_name");
    }

    @Override
    public boolean onDateTimeChanged(DateTimePickerFragment dateTimePickerFragment, int year, int monthOfYear, int dayOfMonth, int hourOfDay, int minute) {
        DateTime inputDate = currentDateTime
                .withZone(DateTimeZone.getDefault())
                .withDate(year, monthOfYear + 1, dayOfMonth)
                .withTime(hourOfDay, minute, 0, 0)
                .withZone(DateTimeZone.UTC);
        DateTime birthday = currentUser.getBirthday() != null ? currentUser.getBirthday().toDateTime(new LocalTime(DateTimeZone.getDefault())) : null;
        // Same checks and order as the other edition screens: the task date first.
        if (associatedTaskCreationDate != null && inputDate.isBefore(associatedTaskCreationDate)) {
            new AlertFragment().withMessage(getString(R.string.invalid_date_is_before_task_creation_date))
                    .withCancelable(true)
                    .withPositive(okText)
                    .show(this, "CHECK_DATE_ALERT_FRAGMENT");
            return false;
        }
        if (!MeasureDataValidator.isDateValid(inputDate, birthday)) {
            new AlertFragment().withMessage(getString(R.string.measure_date_invalid_error))
                    .withCancelable(true)
                    .withPositive(okText)
                    .show(this, "DEFAULT_ALERT");
            return false;
        }
        currentDateTime = inputDate;
        headerView.setDateTime(inputDate);
        return true;
    }

    @Override
    public void onAlertButtonClick(String tag, int buttonType) {
        // The date alerts only inform.
    }
}
