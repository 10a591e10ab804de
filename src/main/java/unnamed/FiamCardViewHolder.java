/*
 * Builds an in-app message card from the card layout and binds a card message's title, body,
 * image, buttons and background colour into it. inflateCard must run before the getters, because
 * it fills the view fields they return. It also returns a global layout listener that shrinks the
 * body scroll area when the content is taller than the card. For a message whose type is not CARD,
 * the views are looked up but nothing is bound, and the dismiss listener stays unset.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.firebase.inappmessaging.display.internal.layout.FiamCardView;
import com.google.firebase.inappmessaging.model.MessageType;
import com.vprivnet.qp.R;

import java.util.HashMap;

public final class FiamCardViewHolder extends CardViewHolderBase {
    /**
     * Set in inflateCard only for CARD messages and returned by getClickListener; it is null until
     * then.
     */
    public DismissListener dismissListener;
    public FiamCardView cardRoot;
    public CardContentLayout cardContentRoot;
    public TextView bodyText;
    public TextView titleText;
    public ImageView imageView;
    public Button primaryButton;
    public ScrollView bodyScroll;
    public Button secondaryButton;
    /**
     * Holds the same layout listener that inflateCard returns.
     */
    public CardLayoutHolder rootView;
    /**
     * Assigned only when the message type is CARD, so it stays null for any other message type.
     */
    public CardMessage cardMessage;

    public FiamCardViewHolder(CardViewConfig config, LayoutInflater inflater, InAppMessage inAppMessage) {
        super(config, inflater, inAppMessage);
    }

    @Override
    public final CardViewConfig getConfig() {
        return (CardViewConfig) this.config;
    }

    @Override
    public final ViewGroup getRootView() {
        return cardRoot;
    }

    @Override
    public final ImageView getImageView() {
        return imageView;
    }

    @Override
    public final View.OnClickListener getClickListener() {
        return dismissListener;
    }

    @Override
    public final ViewTreeObserver.OnGlobalLayoutListener inflateCard(HashMap listeners, DismissListener listener) {
        LayoutInflater inflater = (LayoutInflater) this.inflater;

        // The layout is inflated without a parent, so the caller is responsible for attaching the
        // returned views.
        View root = inflater.inflate(R.layout.card, null);
        bodyScroll = root.findViewById(R.id.body_scroll);
        primaryButton = root.findViewById(R.id.primary_button);
        secondaryButton = root.findViewById(R.id.secondary_button);
        imageView = root.findViewById(R.id.image_view);
        bodyText = root.findViewById(R.id.message_body);
        titleText = root.findViewById(R.id.message_title);
        cardRoot = root.findViewById(R.id.card_root);
        cardContentRoot = root.findViewById(R.id.card_content_root);

        InAppMessage message = (InAppMessage) this.inAppMessage;
        if (message.messageType.equals(MessageType.CARD)) {
            CardMessage cardMessage = (CardMessage) message;
            CardText title = cardMessage.title;

            this.cardMessage = cardMessage;
            // The title and its text colour are read without null checks, so a CARD message must
            // carry both; Color.parseColor throws IllegalArgumentException on a colour string it
            // cannot parse.
            titleText.setText(title.text);
            titleText.setTextColor(Color.parseColor(title.textColor));

            CardText body = cardMessage.body;
            // The body is optional; when the body or its text is null, both the scroll view and
            // the text view are removed from layout with GONE.
            if (body != null && body.text != null) {
                bodyScroll.setVisibility(View.VISIBLE);
                bodyText.setVisibility(View.VISIBLE);
                bodyText.setText(body.text);
                bodyText.setTextColor(Color.parseColor(body.textColor));
            } else {
                bodyScroll.setVisibility(View.GONE);
                bodyText.setVisibility(View.GONE);
            }

            // The image is shown when either the portrait or the landscape image is set.
            if (this.cardMessage.portraitImageData != null || this.cardMessage.landscapeImageData != null) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }

            ButtonAction primaryAction = this.cardMessage.primaryAction;
            ButtonAction secondaryAction = this.cardMessage.secondaryAction;

            // The primary action is dereferenced without a check, so every CARD message needs one,
            // and the primary button is always made visible.
            CardViewHolderBase.bindButton(primaryButton, primaryAction.link);
            View.OnClickListener primaryListener = (View.OnClickListener) listeners.get(primaryAction);
            if (primaryButton != null) {
                primaryButton.setOnClickListener(primaryListener);
            }
            primaryButton.setVisibility(View.VISIBLE);

            // The secondary button appears only when both the action and its link are present;
            // otherwise it is GONE.
            if (secondaryAction != null && secondaryAction.link != null) {
                CardViewHolderBase.bindButton(secondaryButton, secondaryAction.link);
                View.OnClickListener secondaryListener = (View.OnClickListener) listeners.get(secondaryAction);
                if (secondaryButton != null) {
                    secondaryButton.setOnClickListener(secondaryListener);
                }
                secondaryButton.setVisibility(View.VISIBLE);
            } else {
                secondaryButton.setVisibility(View.GONE);
            }

            // Use the config field from parent class
            CardViewConfig config = (CardViewConfig) this.config;
            // The image is bounded by the maximum sizes from the card config.
            imageView.setMaxHeight(config.getMaxHeight());
            imageView.setMaxWidth(config.getMaxWidth());

            this.dismissListener = listener;
            // The card root dismisses through the same listener that getClickListener returns.
            cardRoot.setDismissListener(listener);

            CardViewHolderBase.bindContent(cardContentRoot, this.cardMessage.backgroundHexColor);
        }

        // Once the card is measured, the body scroll view gives up the height by which the
        // content overflows the card, so the buttons below it stay inside.
        rootView = () -> {
            // Example: content 900 px tall in an 800 px card gives an overflow of 100, so a 300 px
            // scroll view is set to 200. If the overflow were 400, the height would clamp to 0
            // instead of going negative.
            int overflow = cardContentRoot.getHeight() - cardRoot.getHeight();
            if (overflow > 0) {
                bodyScroll.getLayoutParams().height = Math.max(0, bodyScroll.getHeight() - overflow);
                bodyScroll.requestLayout();
            }
        };

        return rootView;
    }
}
