/*
 * Shows one deal on its own page and lets the user open the deal's link or redeem it. newInstance
 * stores the deal id in the arguments, and onCreate resolves that id to a Deal through the
 * activity. onCreateView then fills the bound views from that deal, so deal has to be set before
 * the view is created. Redeeming needs a confirmation first and runs two chained network calls:
 * the redemption request, then on success a cache sync. The sync reply replaces the activity's app
 * and user data before the page pops itself off the back stack.
 */
package com.braverio.appbuilder.pages;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.braverio.appbuilder.BusinessAppActivity;
import com.braverio.appbuilder.R;
import com.braverio.appbuilder.helpers.Common;
import com.braverio.appbuilder.helpers.TfUser;
import com.braverio.appbuilder.helpers.fragments.WebViewFragment;
import com.braverio.appbuilder.helpers.services.CacheSyncResponse;
import com.braverio.appbuilder.helpers.services.Deal;
import com.braverio.appbuilder.helpers.services.DealRedemptionResponse;
import com.braverio.appbuilder.helpers.services.TFLib;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DealDetailsFragment extends Fragment {
  // the fragment initialization parameters
  private static final String ARG_DEAL_ID = "dealId";

  @Bind(R.id.dealDetailsBannerImage) ImageView bannerImage;
  @Bind(R.id.dealDetailsDescriptionText) TextView descriptionText;
  @Bind(R.id.dealDetailsMoreInfoButton) Button infoButton;
  @Bind(R.id.dealDetailsRedeemButton) Button redeemButton;

  /**
   * Looked up once in onCreate. The view setup and every click handler read it.
   */
  private Deal deal;

  // Factory method to create a new instance of
  // this fragment using the provided parameters.
  public static DealDetailsFragment newInstance(String dealId) {
    // The id travels in the arguments bundle, which the system keeps when it recreates the
    // fragment, so onCreate can look the deal up again.
    DealDetailsFragment fragment = new DealDetailsFragment();
    Bundle args = new Bundle();
    args.putString(ARG_DEAL_ID, dealId);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments, deal stays null.
    if (getArguments() != null) {
      String dealId = getArguments().getString(ARG_DEAL_ID);
      this.deal = BusinessAppActivity.getInstance().getDealById(dealId);
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_deal_details, container, false);
    // Fills the four bound fields through DealDetailsFragment$$ViewBinder and wires the click
    // handlers, so it must run before the fields are used below.
    ButterKnife.bind(this, view);

    BusinessAppActivity.getInstance().setToolbarTitle(deal.getTitle());

    // A deal without a link hides the more-info button, so moreInfoClick can only be reached when
    // a URL exists.
    if (deal.getUrlToLaunch() == null) {
      infoButton.setVisibility(View.GONE);
    }

    // In the same way, the redeem button is shown only for deals that are redeemable.
    if (!deal.getIsRedeemable()) {
      redeemButton.setVisibility(View.GONE);
    }

    // fit() scales the downloaded image to the measured size of the banner view.
    Picasso.with(getContext()).load(deal.getDetailImage()).fit().into(bannerImage);

    descriptionText.setText(deal.getDetailMessage());
    descriptionText.setTextColor(BusinessAppActivity.getInstance().getColor(Common.COLOR_KINDS.TEXT));
    return view;
  }

  @OnClick(R.id.dealDetailsMoreInfoButton) void moreInfoClick() {
    // Opens the deal's link in a WebViewFragment, which takes over the main content area.
    BusinessAppActivity.getInstance().replaceMainContentWithFragment(WebViewFragment.newInstance(deal.getUrlToLaunch()), true);
  }
  @OnClick(R.id.dealDetailsBackButton) void backButtonClick() {
    // Returns to whatever page sat under this one on the fragment back stack.
    getActivity().getSupportFragmentManager().popBackStack();
  }

  @OnClick(R.id.dealDetailsRedeemButton) void redeemButtonClick() {
    // Nothing is sent until the user taps Yes. No only dismisses the dialog.
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setTitle("Confirm Redeem Deal");
    builder.setMessage("Once you redeem this deal it may no longer be used. Do you want to continue?");
    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int which) {
        // Kept so that every reply path can cancel it before showing its own result toast.
        final Toast workingToast = Toast.makeText(getContext(), "Redeeming...", Toast.LENGTH_LONG);
        // The replies may come after the user left this page, so they show toasts through the
        // application context and pop the page only while it is added and its state not saved.
        final Context context = getContext().getApplicationContext();
        // Both ids are read once, when Yes is tapped, and are reused by the redemption call and by
        // the sync call that follows.
        final String appId = BusinessAppActivity.getInstance().getApp().getId();
        final String userId = TfUser.getInstance().getUserId();
        workingToast.show();
        Call<DealRedemptionResponse> call = TFLib.getInstance().redeemDeal(userId, appId, deal.getId());
        // enqueue runs the request in the background. Retrofit on Android delivers these callbacks
        // on the main thread, which is why they can show toasts and touch fragment state directly.
        call.enqueue(new Callback<DealRedemptionResponse>() {
          @Override
          public void onResponse(Call<DealRedemptionResponse> call, Response<DealRedemptionResponse> response) {
            // A status code of 0, or an error status with no body, means the redemption failed.
            // Any other value is taken as success.
            if (response.body() == null || response.body().getStatusCode() == 0) {
              workingToast.cancel();
              Toast.makeText(context, "Sorry, there was an issue redeeming the deal. Please try again later.", Toast.LENGTH_LONG).show();
            } else {
              // Make a sync call
              Call<CacheSyncResponse> cacheSyncCall = TFLib.getInstance().cacheSync(userId, appId);
              cacheSyncCall.enqueue(new Callback<CacheSyncResponse>() {
                @Override
                public void onResponse(Call<CacheSyncResponse> call, Response<CacheSyncResponse> response) {
                  if (response.body() == null) {
                    // A sync reply with no body is handled exactly like a network failure of the
                    // sync.
                    onFailure(call, null);
                    return;
                  }
                  // The synced app and user replace the activity's copies before the success toast
                  // and the pop.
                  BusinessAppActivity.getInstance().setApp(response.body().getApp());
                  BusinessAppActivity.getInstance().setUser(response.body().getUser());
                  workingToast.cancel();
                  Toast.makeText(context, "Deal Redeemed!", Toast.LENGTH_SHORT).show();
                  // Popping after onSaveInstanceState makes the fragment manager throw, so the
                  // state check keeps a late reply from crashing.
                  if (isAdded() && !isStateSaved()) {
                    getActivity().getSupportFragmentManager().popBackStack();
                  }
                }

                @Override
                public void onFailure(Call<CacheSyncResponse> call, Throwable t) {
                  // The deal is redeemed, but this app's data stays as it was until the next sync.
                  workingToast.cancel();
                  Toast.makeText(context, "Deal Redeemed! Your deals will update the next time the app loads.", Toast.LENGTH_LONG).show();
                }
              });
            }
          }

          @Override
          public void onFailure(Call<DealRedemptionResponse> call, Throwable t) {
            // Network errors and other exceptions raised before any reply land here, with the same
            // message as a failed status.
            workingToast.cancel();
            Toast.makeText(context, "Sorry, there was an issue redeeming the deal. Please try again later.", Toast.LENGTH_LONG).show();
          }
        });
      }
    });
    // Declining sends nothing and leaves the page as it is.
    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }
    });
    builder.show();


  }
}
