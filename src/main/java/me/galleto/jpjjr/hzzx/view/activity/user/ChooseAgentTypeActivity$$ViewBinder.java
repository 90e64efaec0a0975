/*
 * Wires the two choice views of ChooseAgentTypeActivity to its door and member methods, on top of
 * the base activity binder. bind attaches a DebouncingOnClickListener to each required view, which
 * drops repeat clicks that come in before it re-enables, and records both views in the unbinder.
 * unbind runs the parent cleanup first, then removes both click listeners.
 */
package me.galleto.jpjjr.hzzx.view.activity.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import me.galleto.jpjjr.hzzx.R;

public class ChooseAgentTypeActivity$$ViewBinder<T extends me.galleto.jpjjr.hzzx.view.activity.user.ChooseAgentTypeActivity> extends me.galleto.jpjjr.hzzx.view.activity.BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // If choose_agent_door is missing, binding fails with a message naming method 'door'.
    view = finder.findRequiredView(source, R.id.choose_agent_door, "method 'door'");
    unbinder.chooseAgentDoorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.door();
      }
    });
    view = finder.findRequiredView(source, R.id.choose_agent_member, "method 'member'");
    unbinder.chooseAgentMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.member();
      }
    });
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends me.galleto.jpjjr.hzzx.view.activity.user.ChooseAgentTypeActivity> extends me.galleto.jpjjr.hzzx.view.activity.BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View chooseAgentDoorView;

    View chooseAgentMemberView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);

      // Removing the listeners stops clicks from reaching an activity that has been unbound.
      chooseAgentDoorView.setOnClickListener(null);
      chooseAgentMemberView.setOnClickListener(null);
    }
  }
}
