/*
 * Binds the house-picking screen's header, price and community text views and its four number
 * fields to their layout views. It routes clicks on the building, unit, floor, room and confirm
 * views to the matching activity methods through debouncing listeners. The views that carry
 * listeners are stored on InnerUnbinder, so unbind can detach those listeners through them and
 * then null every bound field after the base class has cleared its own. bind has to complete
 * before the activity uses these fields, and unbind dereferences the saved views, so it expects a
 * finished bind.
 */
package me.galleto.jpjjr.hzzx.view.activity.rocknumber;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity$$ViewBinder;

public class ChooseHouseResourceActivity$$ViewBinder<T extends ChooseHouseResourceActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The base binder handles the inherited views first, and its unbinder is cast so this subclass
    // can record its listener views on it.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, so a
    // missing view stops binding here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.head_title, "field 'head_title'");
    target.head_title = finder.castView(view, R.id.head_title, "field 'head_title'");
    view = finder.findRequiredView(source, R.id.head_back, "field 'head_back'");
    target.head_back = finder.castView(view, R.id.head_back, "field 'head_back'");
    view = finder.findRequiredView(source, R.id.choose_price, "field 'choosePrice'");
    target.choosePrice = finder.castView(view, R.id.choose_price, "field 'choosePrice'");
    view = finder.findRequiredView(source, R.id.choose_community, "field 'chooseCommunity'");
    target.chooseCommunity = finder.castView(view, R.id.choose_community, "field 'chooseCommunity'");
    view = finder.findRequiredView(source, R.id.choose_buildingNO, "field 'chooseBuilding' and method 'chooseBuiding'");
    target.chooseBuilding = finder.castView(view, R.id.choose_buildingNO, "field 'chooseBuilding'");
    // The view is saved on the unbinder because unbind removes the click listener through this
    // reference, not through the target field.
    unbinder.chooseBuildingView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap opens one picker dialog, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chooseBuiding();
      }
    });
    view = finder.findRequiredView(source, R.id.choose_cellUnit, "field 'chooseCellUnit' and method 'chooseCellUnit'");
    target.chooseCellUnit = finder.castView(view, R.id.choose_cellUnit, "field 'chooseCellUnit'");
    unbinder.chooseCellUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chooseCellUnit();
      }
    });
    view = finder.findRequiredView(source, R.id.choose_floor, "field 'chooseFloor' and method 'chooseFloor'");
    target.chooseFloor = finder.castView(view, R.id.choose_floor, "field 'chooseFloor'");
    unbinder.chooseFloorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chooseFloor();
      }
    });
    view = finder.findRequiredView(source, R.id.choose_roomNO, "field 'chooseRoom' and method 'chooseRoom'");
    target.chooseRoom = finder.castView(view, R.id.choose_roomNO, "field 'chooseRoom'");
    unbinder.chooseRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chooseRoom();
      }
    });
    // The confirm button is bound only for its click, and no activity field holds it, so unbind
    // only clears its listener.
    view = finder.findRequiredView(source, R.id.chooseSure, "method 'chooseSure'");
    unbinder.chooseSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chooseSure();
      }
    });
    return unbinder;
  }

  /**
   * Supplies the subclass unbinder that has slots for the five listener views filled in by bind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ChooseHouseResourceActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View chooseBuildingView;

    View chooseCellUnitView;

    View chooseFloorView;

    View chooseRoomView;

    View chooseSureView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Listeners are detached before the fields are nulled, so the anonymous listeners, which hold
     * the target, stop referencing the activity after unbind.
     */
    protected void unbind(T target) {
      super.unbind(target);

      target.head_title = null;
      target.head_back = null;
      target.choosePrice = null;
      target.chooseCommunity = null;
      chooseBuildingView.setOnClickListener(null);
      target.chooseBuilding = null;
      chooseCellUnitView.setOnClickListener(null);
      target.chooseCellUnit = null;
      chooseFloorView.setOnClickListener(null);
      target.chooseFloor = null;
      chooseRoomView.setOnClickListener(null);
      target.chooseRoom = null;
      chooseSureView.setOnClickListener(null);
    }
  }
}
