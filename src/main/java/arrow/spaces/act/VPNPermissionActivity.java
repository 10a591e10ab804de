/*
 * Shows a screen with a header, a pill-shaped panel tinted by elevation, a content area with its
 * own insets listener, and an action button. The result launcher is registered at construction,
 * and its results go to PermissionResultCallback. The binding is lazy: the first getValue in
 * onCreate creates it, and later calls read the same holder.
 */
package arrow.spaces.act;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;


import unnamed.AppConfig;
import unnamed.BindingInflater;
import unnamed.ClickAction;
import unnamed.ColorAttrs;
import unnamed.ElevationOverlay;
import unnamed.InsetsCallback;
import unnamed.LazyValue;
import unnamed.PermissionResultCallback;
import unnamed.VpnPermissionBinding;
import unnamed.WindowUtils;

public final class VPNPermissionActivity extends AppCompatActivity {
    public static final int STABLE = 0;
    public final ActivityResultLauncher permissionLauncher;
    public final LazyValue bindingLazy;

    public VPNPermissionActivity() {
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        // registerForActivityResult must be called before the activity reaches STARTED; doing it
        // in the constructor meets that rule.
        this.permissionLauncher = registerForActivityResult(contract, new PermissionResultCallback(0, this));
        BindingInflater inflater = new BindingInflater(14, this);
        this.bindingLazy = new LazyValue(inflater);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WindowUtils.setupWindow(this);
        LazyValue lazyBinding = this.bindingLazy;
        setContentView(((VpnPermissionBinding) lazyBinding.getValue()).root);
        WindowUtils.applyInsets(((VpnPermissionBinding) lazyBinding.getValue()).header);
        View panel = ((VpnPermissionBinding) lazyBinding.getValue()).panel;
        LazyValue config = AppConfig.lazyConfig;
        // Level-5 elevation, passed with the surface color (0 if the attribute does not resolve),
        // gives this panel a stronger overlay tint than a lower level would.
        float dimension = getResources().getDimension(com.vprivnet.qp.R.dimen.m3_sys_elevation_level5);
        ElevationOverlay overlayProvider = new ElevationOverlay(this);
        Integer surfaceColor = ColorAttrs.resolveColor(this, com.vprivnet.qp.R.attr.colorSurface);
        int panelColor = overlayProvider.overlayColor(surfaceColor != null ? surfaceColor.intValue() : 0, dimension);
        // Panel background with the same treatment and size on every corner
        RoundedCornerTreatment topLeftCorner = new RoundedCornerTreatment();
        RoundedCornerTreatment topRightCorner = new RoundedCornerTreatment();
        RoundedCornerTreatment bottomRightCorner = new RoundedCornerTreatment();
        RoundedCornerTreatment bottomLeftCorner = new RoundedCornerTreatment();
        EdgeTreatment topEdge = new EdgeTreatment();
        EdgeTreatment rightEdge = new EdgeTreatment();
        EdgeTreatment bottomEdge = new EdgeTreatment();
        EdgeTreatment leftEdge = new EdgeTreatment();
        ShapeAppearanceModel.Builder shapeModel = ShapeAppearanceModel.builder();
        shapeModel.setTopLeftCorner(topLeftCorner);
        shapeModel.setTopRightCorner(topRightCorner);
        shapeModel.setBottomRightCorner(bottomRightCorner);
        shapeModel.setBottomLeftCorner(bottomLeftCorner);
        // PILL is a relative size of half the shorter side, so the ends become fully round: a
        // 300×120 px panel gets a 60 px radius on every corner.
        CornerSize cornerSize = ShapeAppearanceModel.PILL;
        shapeModel.setTopLeftCornerSize(cornerSize);
        shapeModel.setTopRightCornerSize(cornerSize);
        shapeModel.setBottomRightCornerSize(cornerSize);
        shapeModel.setBottomLeftCornerSize(cornerSize);
        shapeModel.setTopEdge(topEdge);
        shapeModel.setRightEdge(rightEdge);
        shapeModel.setBottomEdge(bottomEdge);
        shapeModel.setLeftEdge(leftEdge);
        MaterialShapeDrawable background = new MaterialShapeDrawable(shapeModel.build());
        background.setFillColor(ColorStateList.valueOf(panelColor));
        panel.setBackground(background);
        // Here the insets listener goes on the content view, not the root; the header already had
        // its insets applied above.
        ConstraintLayout constraintLayout = ((VpnPermissionBinding) lazyBinding.getValue()).content;
        InsetsCallback insetsCallback = new InsetsCallback(15);
        ViewCompat.setOnApplyWindowInsetsListener(constraintLayout, insetsCallback);
        ((VpnPermissionBinding) lazyBinding.getValue()).actionButton.setOnClickListener(new ClickAction(3, this));
    }
}
