/*
 * Binds the fragment_camera layout, which holds a camera preview and a capture button. One field,
 * cameraContainer, is not looked up; it is the root itself, so cameraContainer and getRoot return
 * the same object. bind then finds fabCapture and view_finder, and throws naming the first one
 * that is missing.
 */
package com.velvolix.autodraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velvolix.autodraw.R;

public final class FragmentCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cameraContainer;

  @NonNull
  public final FloatingActionButton fabCapture;

  @NonNull
  public final PreviewView viewFinder;

  private FragmentCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cameraContainer, @NonNull FloatingActionButton fabCapture,
      @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.cameraContainer = cameraContainer;
    this.fabCapture = fabCapture;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is created detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    // The root view itself is the camera container.
    RelativeLayout cameraContainer = (RelativeLayout) rootView;

    // The root cast above runs before any lookup. A root that is not a RelativeLayout therefore
    // throws ClassCastException even when both children exist.
    int id;
    missingId: {
      id = R.id.fabCapture;
      FloatingActionButton fabCapture = ViewBindings.findChildViewById(rootView, id);
      if (fabCapture == null) {
        break missingId;
      }

      id = R.id.view_finder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as cameraContainer, after the same
      // cast.
      return new FragmentCameraBinding((RelativeLayout) rootView, cameraContainer, fabCapture,
          viewFinder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
