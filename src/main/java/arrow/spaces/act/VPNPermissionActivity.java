package arrow.spaces.act;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.WeakHashMap;

import unnamed.AppConfig;
import unnamed.BindingInflater;
import unnamed.ClickAction;
import unnamed.InsetsCallback;
import unnamed.PermissionResultCallback;
import unnamed.VpnPermissionBinding;
import unnamed.WindowUtils;
import unnamed.a23;
import unnamed.ef3;
import unnamed.km2;
import unnamed.ms1;
import unnamed.ph2;
import unnamed.pj0;
import unnamed.r3;
import unnamed.r50;
import unnamed.sj0;
import unnamed.ve3;
import unnamed.x3;
import unnamed.y8;
import unnamed.ys2;

/**
 * Screen shown before the VPN permission is requested.
 */
public final class VPNPermissionActivity extends y8 {
    public static final int STABLE = 0;
    public final x3 permissionLauncher;
    public final a23 bindingLazy;

    public VPNPermissionActivity() {
        r3 contract = new r3(2);
        // The permission launcher is created in the constructor, before onCreate runs.
        this.permissionLauncher = A(new PermissionResultCallback(0, this), contract);
        BindingInflater inflater = new BindingInflater(14, this);
        this.bindingLazy = new a23(inflater);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WindowUtils.setupWindow(this);
        // Every binding access below goes through this one holder, so they all reach the same
        // binding.
        a23 lazyBinding = this.bindingLazy;
        setContentView(((VpnPermissionBinding) lazyBinding.getValue()).root);
        WindowUtils.applyInsets(((VpnPermissionBinding) lazyBinding.getValue()).header);
        View panel = ((VpnPermissionBinding) lazyBinding.getValue()).panel;
        a23 config = AppConfig.lazyConfig;
        // Uses elevation level5, where PrivacyPolicyActivity uses level2 for its panel.
        float dimension = getResources().getDimension(com.vprivnet.qp.R.dimen.m3_sys_elevation_level5);
        sj0 overlayProvider = new sj0(this);
        Integer surfaceColor = r50.O(this, com.vprivnet.qp.R.attr.colorSurface);
        // If the colorSurface attribute comes back null, 0 is used as the base color.
        int panelColor = overlayProvider.a(surfaceColor != null ? surfaceColor.intValue() : 0, dimension);
        // Panel background with the same treatment and size on every corner
        km2 topLeftCorner = new km2();
        km2 topRightCorner = new km2();
        km2 bottomRightCorner = new km2();
        km2 bottomLeftCorner = new km2();
        pj0 topEdge = new pj0();
        pj0 rightEdge = new pj0();
        pj0 bottomEdge = new pj0();
        pj0 leftEdge = new pj0();
        ys2 shapeModel = new ys2(0);
        shapeModel.a = topLeftCorner;
        shapeModel.b = topRightCorner;
        shapeModel.c = bottomRightCorner;
        shapeModel.d = bottomLeftCorner;
        // A single corner-size object is shared by all four corners, so they can never differ.
        ph2 cornerSize = ys2.m;
        shapeModel.e = cornerSize;
        shapeModel.f = cornerSize;
        shapeModel.g = cornerSize;
        shapeModel.h = cornerSize;
        shapeModel.i = topEdge;
        shapeModel.j = rightEdge;
        shapeModel.k = bottomEdge;
        shapeModel.l = leftEdge;
        ms1 background = new ms1(shapeModel);
        background.o(ColorStateList.valueOf(panelColor));
        panel.setBackground(background);
        // Insets go to the content view here, not to the root as in the other screens.
        ConstraintLayout constraintLayout = ((VpnPermissionBinding) lazyBinding.getValue()).content;
        InsetsCallback insetsCallback = new InsetsCallback(15);
        WeakHashMap viewMap = ef3.a;
        ve3.c(constraintLayout, insetsCallback);
        ((VpnPermissionBinding) lazyBinding.getValue()).actionButton.setOnClickListener(new ClickAction(3, this));
    }
}
