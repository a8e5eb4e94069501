package com.samsung.android.mobilelsm.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mobilelsm.R;

/**
 * Binding for the about screen: three buttons share one click listener that forwards to the
 * fragment, and nothing else is bound.
 */
public class FragmentAboutBindingImpl extends FragmentAboutBinding {

    // IncludedLayouts
    // 내부에 다른 레이아웃이 선언되지 않아 해당 인스턴스는 선언되지 않은 상태
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slots 0 to 3 are taken by the root and
     * the three buttons, so these start at 4.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    // View id - bindings 인덱스 쌍으로 해당 View 를 맵으로 저장
    static {
        // The highest slot is 12, which is why mapBindings is asked for 13 entries; adding a view
        // here means raising that count.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);             // Tool bar
        sViewsWithIds.put(R.id.guideline, 5);           // Guide line
        sViewsWithIds.put(R.id.logo, 6);                // IMG - 로고
        sViewsWithIds.put(R.id.textView3, 7);           // TXT
        sViewsWithIds.put(R.id.app_name, 8);            // TXT - App 이름
        sViewsWithIds.put(R.id.version, 9);             // TXT - App Version
        sViewsWithIds.put(R.id.tv_latest_version, 10);  // TXT - App 최신 버전
        sViewsWithIds.put(R.id.guideline1, 11);         // Guide line
        sViewsWithIds.put(R.id.guideline2, 12);         // Guide line
    }
    // views
    private final ConstraintLayout mboundView0;

    // OnClick interface 구현
    private com.samsung.android.mobilelsm.databinding.FragmentAboutBindingImpl.OnClickListenerImpl mFragmentOnClickAndroidViewViewOnClickListener;

    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * @param bindingComponent View Data Binding Interface
     * @param root View
     */
    public FragmentAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        /**
         * mapBindings
         * View 객체들 인스턴스와  flag 값
         * ::: bindings sViewsWithIds를 참조하여 set
         */
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    // bindings == View 객체
    private FragmentAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because this layout observes no fields, so onFieldChange is
        // never asked to report a change.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[8] //app_name
                , (android.widget.TextView) bindings[3] //btnOpenSourceLicense
                , (android.widget.TextView) bindings[2] //btnPrivacyPolicy
                , (android.widget.TextView) bindings[1] //btnUpdate
                , (androidx.constraintlayout.widget.Guideline) bindings[5] //guide line
                , (androidx.constraintlayout.widget.Guideline) bindings[11]// guide line
                , (androidx.constraintlayout.widget.Guideline) bindings[12]// guide line
                , (com.google.android.material.imageview.ShapeableImageView) bindings[6] // logo
                , (android.widget.TextView) bindings[7]// TXT
                , (androidx.appcompat.widget.Toolbar) bindings[4] // 상단 toolbar
                , (android.widget.TextView) bindings[10] // 최신 버전
                , (android.widget.TextView) bindings[9] // 현재 버전
        );
        // Clearing the tags removes the layout markers that mapBindings read, so the views hold no
        // stale binding tag.
        this.btnOpenSourceLicense.setTag(null); // View 태그에 null 할당
        this.btnPrivacyPolicy.setTag(null); // View 태그에 null 할당
        this.btnUpdate.setTag(null); // View 태그에 null 할당
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null); // View 태그에 null 할당
        // The binding is stored on the root view so a later bind call on the same view finds this
        // instance.
        setRootTag(root); // 루트 View 태그에 항목 추가
        // Starts with everything dirty so the first executeBindings attaches the listeners.
        invalidateAll(); // 모든 바인딩 재요청
    }

    // 모든 레이아웃 최신화
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the "invalidate all" bit; together with the fragment bit 0x1 it makes up the
            // 0x3 mask tested in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // 변경 DB 여부 check (리소스 변경 idx 존재)
    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use, so a flag set on another thread is
        // seen.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // val 가 현재 View의 field 에 포함되는지 check하고 포함되면 val 을 View에 set
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 20 is the generated id of the fragment variable; any other id is refused by returning
        // false.
        if (20 == variableId) {
            setFragment((com.samsung.android.mobilelsm.ui.navigationdrawer.about.AboutFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    // fragment 변수 설정 후 재바인딩 요청
    @Override
    public void setFragment(@Nullable com.samsung.android.mobilelsm.ui.navigationdrawer.about.AboutFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // Marks only the fragment as changed; the rebind runs later, not inside this call.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            // Takes and clears the flags in one locked step, so a change made during binding is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.samsung.android.mobilelsm.ui.navigationdrawer.about.AboutFragment fragment = mFragment; // AboutFragment

        android.view.View.OnClickListener fragmentOnClickAndroidViewViewOnClickListener = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null fragment the listener stays null, and the buttons below get a null
            // listener, which removes any earlier one.
            if (fragment != null) {
                // read fragment::onClick
                if (mFragmentOnClickAndroidViewViewOnClickListener == null) {
                    // One listener object is reused across rebinds; only the fragment it forwards
                    // to is replaced.
                    mFragmentOnClickAndroidViewViewOnClickListener = new com.samsung.android.mobilelsm.databinding.FragmentAboutBindingImpl.OnClickListenerImpl();
                }
                fragmentOnClickAndroidViewViewOnClickListener = mFragmentOnClickAndroidViewViewOnClickListener.setValue(fragment);
            }
        }
        // Any change to the fragment or a full invalidation reassigns all three buttons together.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1 - btnOpenSourceLicense
            this.btnOpenSourceLicense.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            // api target 1 - btnPrivacyPolicy
            this.btnPrivacyPolicy.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            // api target 1 - btnUpdate
            this.btnUpdate.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
    }

    // 관찰 중인 field 가 없으므로 항상 false
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // ClickListener 구현한 inner class
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.samsung.android.mobilelsm.ui.navigationdrawer.about.AboutFragment value;

        public com.samsung.android.mobilelsm.databinding.FragmentAboutBindingImpl.OnClickListenerImpl setValue(com.samsung.android.mobilelsm.ui.navigationdrawer.about.AboutFragment value) {
            this.value = value;
            // Returns null for a null fragment so callers set no listener rather than one that
            // would dereference null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            value.onClick(arg0);
        }
    }
}
