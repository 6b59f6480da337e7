/*
 * Declares a pull-to-refresh list fragment for team members and adds nothing to the base fragment.
 */
package com.ixmebex.duoduolicai.fragment;

import com.ixmebex.commonlib.fragment.BasePtrFragment;
import com.ixmebex.duoduolicai.bean.TeamMember;

public class TeamMemberListFragment extends BasePtrFragment<TeamMember> {
}
