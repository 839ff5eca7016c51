package com.zalronor.android.home.todo_list;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.google.common.collect.Collections2;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalronor.android.R;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.ui.dialog.ZalronorDialogBuilder;
import com.zalronor.android.m006_appointments.AppointmentModuleActivity;
import com.zalronor.android.m006_appointments.information.AppointmentInformationActivity;
import com.zalronor.android.m006_appointments.model.database.AppointmentToPlanRepository;
import com.zalronor.android.tools.Qlog;

import java.util.LinkedList;
import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

public class TodoListPagerAdapter extends PagerAdapter {
    private ZalronorRoboFragmentActivity activity;
    /**
     * Starts empty so that a null list given to the constructor yields zero pages rather than a
     * failure at the size check.
     */
    private List<TodoListModuleItem> todoListModuleItems = Lists.newArrayList();
    private int pagesCount;
    private int pageSize;
    /**
     * Created lazily in getItemsAsObservable; the discard handler emits updated lists through it.
     */
    private BehaviorSubject<List<TodoListModuleItem>> itemsAsObservable;
    private AppointmentToPlanRepository appointmentToPlanRepository;

    public TodoListPagerAdapter(ZalronorRoboFragmentActivity context, AppointmentToPlanRepository appointmentToPlanRepository, List<TodoListModuleItem> todoListModuleItems, int pageSize) {
        this.pageSize = pageSize;
        this.activity = context;
        this.appointmentToPlanRepository = appointmentToPlanRepository;
        if (todoListModuleItems != null) {
            // We put the priority on the top
            List<TodoListModuleItem> withPriority = Lists.newArrayList(Iterables.filter(todoListModuleItems, TodoListModuleItem::hasPriority));
            // Each filtering pass keeps input order, so entries stay in their original order
            // within each of the two groups.
            List<TodoListModuleItem> withoutPriority = Lists.newArrayList(Iterables.filter(todoListModuleItems, input -> !input.hasPriority()));
            LinkedList<TodoListModuleItem> allItems = Lists.newLinkedList(withPriority);
            allItems.addAll(withoutPriority);
            this.todoListModuleItems = filterUnknownSnomedAndReportErrors(allItems);
        }
        // Integer division rounding up: with pageSize 3, 4 items give 2 pages, 3 give 1, 0 give 0; 1
        // item and pageSize 4 give 1 page.
        this.pagesCount = (this.todoListModuleItems.size() + pageSize - 1) / pageSize;
    }

    /**
     * Keeps only entries whose title resource id is above zero. Each dropped entry has its
     * appointment type logged to Crashlytics through a cast chosen by its type, and any exception
     * from that logging is caught and written with Qlog, so filtering goes on.
     */
    private LinkedList<TodoListModuleItem> filterUnknownSnomedAndReportErrors(LinkedList<TodoListModuleItem> allItems) {
        return Lists.newLinkedList(Collections2.filter(allItems, input -> {
            if (input.getTitleResId() <= 0) {
                switch (input.getType()) {
                    case RDV:
                        try {
                            FirebaseCrashlytics.getInstance().log("E/TodoList : " + "Snomed " + ((ToPlanTodoListModuleItem) input).getAppointmentToPlan().getAppointmentType() + " is unknown");
                        } catch (Exception e) {
                            Qlog.e(TodoListPagerAdapter.this, "Error when logging event to fabric", e);
                        }
                        break;
                    case REPORT:
                        try {
                            FirebaseCrashlytics.getInstance().log("E/TodoList : " + "Snomed " + ((ReportTodoListModuleItem) input).getAppointment().getAppointmentType() + " is unknown");
                        } catch (Exception e) {
                            Qlog.e(TodoListPagerAdapter.this, "Error when logging event to fabric", e);
                        }
                        break;
                }
            }
            return input.getTitleResId() > 0;
        }));
    }

    /**
     * The subject is seeded with the list as it stands and replays the latest value to each new
     * subscriber; later changes arrive only through the discard handler's onNext.
     */
    public Observable<List<TodoListModuleItem>> getItemsAsObservable() {
        if (itemsAsObservable == null) {
            itemsAsObservable = BehaviorSubject.create(todoListModuleItems);
        }
        return itemsAsObservable;
    }

    @Override
    public int getCount() {
        return pagesCount;
    }

    /**
     * Builds one page by inflating the block into the container and then adding pageSize rows to
     * its grid. Rows past the end of the list are inflated but left unfilled, so the last page
     * keeps the full row count. The grid is returned as the page key.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int page) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        inflater.inflate(R.layout.home_tile_block_page, container, true);
        // Inflating with attach set returns the parent rather than the new view, so the new grid,
        // and each row below, is read back as the last child.
        GridLayout gridLayout = (GridLayout) container.getChildAt(container.getChildCount() - 1);

        // Home module todo list items
        int pageFirstModuleItemIndex = page * pageSize;
        for (int i = 0; i < pageSize; i++) {
            inflater.inflate(R.layout.adapter_home_module_todo_list_layout, gridLayout, true);
            View moduleItemView = gridLayout.getChildAt(gridLayout.getChildCount() - 1);
            int currentIndexInItemsList = pageFirstModuleItemIndex + i;
            if (currentIndexInItemsList < todoListModuleItems.size()) {
                TodoListModuleItem item = todoListModuleItems.get(currentIndexInItemsList);
                switch (item.getType()) {
                    case RDV:
                        // The cast relies on RDV entries being ToPlanTodoListModuleItem instances,
                        // the subclass that passes that type to the base constructor.
                        ToPlanTodoListModuleItem toPlanItem = (ToPlanTodoListModuleItem) item;
                        computeTodoListItemDisplay(moduleItemView, R.string.appointment_todo_list_rdv_to_take_title, item);
                        moduleItemView.setClickable(true);
                        moduleItemView.setOnClickListener(v -> {
                            Intent intent = new Intent(activity, AppointmentInformationActivity.class);
                            intent.putExtra("ZALRONOR_APPOINTMENT_TO_PLAN", toPlanItem.getAppointmentToPlan());
                            activity.startActivity(intent);
                        });

                        moduleItemView.setOnLongClickListener(v -> {
                            ZalronorDialogBuilder.of(activity)
                                    .withTitle(R.string.todo_lost_item_discard_title)
                                    .withPositive(android.R.string.ok)
                                    .withPositiveClickListener((dialog, which) -> {
                                        // Subscribing with no handlers starts the discard and
                                        // ignores its outcome; the local list below is updated
                                        // without waiting for it.
                                        appointmentToPlanRepository.discardEntry(activity.getCurrentUser(), toPlanItem.getAppointmentToPlan())
                                                .observeOn(Schedulers.io())
                                                .subscribe();
                                        // Shortens the same list the pages read. The page count
                                        // uses the constructor's rounding-up division, so 4 items
                                        // at pageSize 3 drop from 2 pages to 1 after one discard.
                                        todoListModuleItems.remove(currentIndexInItemsList);
                                        itemsAsObservable.onNext(todoListModuleItems);
                                        pagesCount = (todoListModuleItems.size() + pageSize - 1) / pageSize;
                                        notifyDataSetChanged();
                                    })
                                    .withNegative(android.R.string.no)
                                    .show();
                            // Returning true consumes the long click, so the normal click does not
                            // also fire.
                            return true;
                        });

                        break;

                    case REPORT:
                        computeTodoListItemDisplay(moduleItemView, R.string.appointment_todo_list_rdv_report_title, item);
                        moduleItemView.setClickable(true);
                        moduleItemView.setOnClickListener(v -> {
                            Intent intent = new Intent(activity, AppointmentModuleActivity.class);
                            intent.putExtra("INTENT_EXTRA_APPOINTMENT_FILE", ((ReportTodoListModuleItem) item).getAppointment());
                            intent.putExtra("SHOULD_OPEN_REPORT_EDITION_FRAGMENT", true);
                            activity.startActivity(intent);
                        });
                        break;

                }


                // A divider goes only between two filled rows on the same page. For example,
                // pageSize 3 with 4 items puts dividers after items 0 and 1 only.
                if (i < pageSize - 1 && currentIndexInItemsList < todoListModuleItems.size() - 1) {
                    inflater.inflate(R.layout.adapter_home_module_access_divider, gridLayout, true);
                }
            }
        }

        return gridLayout;
    }

    /**
     * Fills a row's three text views: a fixed heading from res, the entry's title, and a date line
     * whose text and colour the entry sets itself.
     */
    private void computeTodoListItemDisplay(View moduleItemView, Integer res, TodoListModuleItem item) {
        TextView titleTextView = (TextView) moduleItemView.findViewById(R.id.home_module_todo_list_title);
        TextView typeTextView = (TextView) moduleItemView.findViewById(R.id.home_module_todo_list_type);
        TextView dateTextView = (TextView) moduleItemView.findViewById(R.id.home_module_todo_list_date);
        titleTextView.setText(activity.getString(res));
        typeTextView.setText(getModuleItemTitle(item));
        item.configureTextViewDisplay(activity, dateTextView);
    }

    /**
     * Uses the entry's title resource unless the id is -1, in which case it shows the appointment
     * type string from the wrapped record; an unmatched type gives an empty string.
     */
    private String getModuleItemTitle(TodoListModuleItem moduleItem) {
        if (moduleItem.getTitleResId() != -1)
            return activity.getString(moduleItem.getTitleResId());
        switch (moduleItem.getType()) {

            case RDV:
                return ((ToPlanTodoListModuleItem) moduleItem).getAppointmentToPlan().getAppointmentType();
            case REPORT:
                return ((ReportTodoListModuleItem) moduleItem).getAppointment().getAppointmentType();
        }
        return "";
    }

    /**
     * Works because the returned grid is a direct child of the container.
     */
    @Override
    public void destroyItem(ViewGroup container, int page, Object view) {
        container.removeView((View) view);
    }

    /**
     * Marking every page as changed makes notifyDataSetChanged rebuild all pages, since a discard
     * shifts items across pages.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
