package com.telvenor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import com.telvenor.myeoapp.R;

/**
 * Binding for signup: the views its screen reads, all required.
 */
public final class SignupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView ivProfile;

  @NonNull
  public final AppCompatImageView ivProfilePlus;

  @NonNull
  public final AppCompatImageView cameraButton;

  @NonNull
  public final AppCompatEditText firstName;

  @NonNull
  public final AppCompatEditText surname;

  @NonNull
  public final AppCompatEditText accountId;

  @NonNull
  public final AppCompatEditText invitationCode;

  @NonNull
  public final AppCompatEditText verificationPin;

  @NonNull
  public final AppCompatEditText email;

  @NonNull
  public final AppCompatEditText mobile;

  @NonNull
  public final AppCompatEditText dob;

  @NonNull
  public final AppCompatSpinner gender;

  @NonNull
  public final AppCompatEditText state;

  @NonNull
  public final AppCompatEditText pin;

  @NonNull
  public final AppCompatImageView passwordToggle;

  @NonNull
  public final AppCompatEditText pinConfirm;

  @NonNull
  public final AppCompatButton submit;

  private SignupBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView backButton, @NonNull AppCompatImageView ivProfile, @NonNull AppCompatImageView ivProfilePlus, @NonNull AppCompatImageView cameraButton, @NonNull AppCompatEditText firstName, @NonNull AppCompatEditText surname, @NonNull AppCompatEditText accountId, @NonNull AppCompatEditText invitationCode, @NonNull AppCompatEditText verificationPin, @NonNull AppCompatEditText email, @NonNull AppCompatEditText mobile, @NonNull AppCompatEditText dob, @NonNull AppCompatSpinner gender, @NonNull AppCompatEditText state, @NonNull AppCompatEditText pin, @NonNull AppCompatImageView passwordToggle, @NonNull AppCompatEditText pinConfirm, @NonNull AppCompatButton submit) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.ivProfile = ivProfile;
    this.ivProfilePlus = ivProfilePlus;
    this.cameraButton = cameraButton;
    this.firstName = firstName;
    this.surname = surname;
    this.accountId = accountId;
    this.invitationCode = invitationCode;
    this.verificationPin = verificationPin;
    this.email = email;
    this.mobile = mobile;
    this.dob = dob;
    this.gender = gender;
    this.state = state;
    this.pin = pin;
    this.passwordToggle = passwordToggle;
    this.pinConfirm = pinConfirm;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backButton;
      AppCompatImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      AppCompatImageView ivProfile = rootView.findViewById(id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ivProfilePlus;
      AppCompatImageView ivProfilePlus = rootView.findViewById(id);
      if (ivProfilePlus == null) {
        break missingId;
      }

      id = R.id.cameraButton;
      AppCompatImageView cameraButton = rootView.findViewById(id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.firstName;
      AppCompatEditText firstName = rootView.findViewById(id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.surname;
      AppCompatEditText surname = rootView.findViewById(id);
      if (surname == null) {
        break missingId;
      }

      id = R.id.accountId;
      AppCompatEditText accountId = rootView.findViewById(id);
      if (accountId == null) {
        break missingId;
      }

      id = R.id.invitationCode;
      AppCompatEditText invitationCode = rootView.findViewById(id);
      if (invitationCode == null) {
        break missingId;
      }

      id = R.id.verificationPin;
      AppCompatEditText verificationPin = rootView.findViewById(id);
      if (verificationPin == null) {
        break missingId;
      }

      id = R.id.email;
      AppCompatEditText email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.mobile;
      AppCompatEditText mobile = rootView.findViewById(id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.dob;
      AppCompatEditText dob = rootView.findViewById(id);
      if (dob == null) {
        break missingId;
      }

      id = R.id.gender;
      AppCompatSpinner gender = rootView.findViewById(id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.state;
      AppCompatEditText state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      id = R.id.pin;
      AppCompatEditText pin = rootView.findViewById(id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.passwordToggle;
      AppCompatImageView passwordToggle = rootView.findViewById(id);
      if (passwordToggle == null) {
        break missingId;
      }

      id = R.id.pinConfirm;
      AppCompatEditText pinConfirm = rootView.findViewById(id);
      if (pinConfirm == null) {
        break missingId;
      }

      id = R.id.submit;
      AppCompatButton submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      return new SignupBinding((LinearLayout) rootView, backButton, ivProfile, ivProfilePlus, cameraButton, firstName, surname, accountId, invitationCode, verificationPin, email, mobile, dob, gender, state, pin, passwordToggle, pinConfirm, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
