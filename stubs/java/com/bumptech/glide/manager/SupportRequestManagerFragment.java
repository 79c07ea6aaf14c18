package com.bumptech.glide.manager;

import androidx.fragment.app.Fragment;

// Stands in for Glide's SupportRequestManagerFragment (the image library here is Picasso): only used
// as a type.
public class SupportRequestManagerFragment extends Fragment {
}
