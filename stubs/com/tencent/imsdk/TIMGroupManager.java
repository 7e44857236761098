// Stand-in for the Tencent IM SDK (in-memory, one process): groups kept in memory, no server.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Groups live only in a map in this process's memory, unlike the Tencent IM SDK, whose groups live
 * on the IM server. Each call checks and changes that map under its lock, then posts the result to
 * the callback through TIMManager's main-thread handler.
 */
public class TIMGroupManager {
    private static final int ERR_GROUP_NOT_FOUND = 10010;
    private static final int ERR_ALREADY_MEMBER = 10013;
    private static final int ERR_GROUP_ID_IN_USE = 10021;
    private static final int ERR_NOT_MEMBER = 10007;
    private static final int ERR_JOIN_FORBIDDEN = 10014;

    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    private final Map<String, Group> groups = new HashMap<>();
    private int nextId;

    private static class Group {
        String owner;
        TIMGroupAddOpt addOpt;
        final Set<String> members = new LinkedHashSet<>();
    }

    public static class CreateGroupParam {
        private String groupId;
        private String groupType;
        private String groupName;
        private TIMGroupAddOpt addOption = TIMGroupAddOpt.TIM_GROUP_ADD_AUTH;
        private List<TIMGroupMemberInfo> members = new ArrayList<>();

        public CreateGroupParam(String type, String name) {
            this.groupType = type;
            this.groupName = name;
        }

        public CreateGroupParam setGroupId(String groupId) {
            this.groupId = groupId;
            return this;
        }

        public CreateGroupParam setGroupType(String groupType) {
            this.groupType = groupType;
            return this;
        }

        public CreateGroupParam setGroupName(String groupName) {
            this.groupName = groupName;
            return this;
        }

        public CreateGroupParam setAddOption(TIMGroupAddOpt addOption) {
            this.addOption = addOption;
            return this;
        }

        public CreateGroupParam setMembers(List<TIMGroupMemberInfo> members) {
            this.members = members == null ? new ArrayList<>() : members;
            return this;
        }
    }

    private TIMGroupManager() {
    }

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    /** Creates the group with the logged-in user as owner; the callback gets the group id. */
    public void createGroup(CreateGroupParam param, TIMValueCallBack<String> cb) {
        TIMManager manager = TIMManager.getInstance();
        String user = manager.getLoginUser();
        int code = 0;
        String desc = null;
        String id = param.groupId;
        synchronized (groups) {
            if (user.isEmpty()) {
                code = TIMManager.ERR_NOT_LOGGED_IN;
                desc = "not logged in";
            } else if (id != null && groups.containsKey(id)) {
                code = ERR_GROUP_ID_IN_USE;
                desc = "group id in use";
            } else {
                if (id == null || id.isEmpty()) {
                    id = "@TGS#" + (++nextId);
                }
                Group g = new Group();
                g.owner = user;
                g.addOpt = param.addOption;
                g.members.add(user);
                for (TIMGroupMemberInfo m : param.members) {
                    g.members.add(m.getUser());
                }
                groups.put(id, g);
            }
        }
        final int c = code;
        final String d = desc;
        final String groupId = id;
        manager.post(() -> {
            if (cb == null) return;
            if (c != 0) cb.onError(c, d);
            else cb.onSuccess(groupId);
        });
    }

    public void applyJoinGroup(String groupId, String reason, TIMCallBack cb) {
        String user = TIMManager.getInstance().getLoginUser();
        int code = 0;
        String desc = null;
        synchronized (groups) {
            Group g = groups.get(groupId);
            if (user.isEmpty()) {
                code = TIMManager.ERR_NOT_LOGGED_IN;
                desc = "not logged in";
            } else if (g == null) {
                code = ERR_GROUP_NOT_FOUND;
                desc = "group not found";
            } else if (g.members.contains(user)) {
                code = ERR_ALREADY_MEMBER;
                desc = "already a member";
            } else if (g.addOpt == TIMGroupAddOpt.TIM_GROUP_ADD_FORBID) {
                code = ERR_JOIN_FORBIDDEN;
                desc = "group does not accept members";
            } else if (g.addOpt == TIMGroupAddOpt.TIM_GROUP_ADD_ANY) {
                g.members.add(user);
            }
            // TIM_GROUP_ADD_AUTH: the application waits for the owner; nobody approves it here.
        }
        callBack(cb, code, desc);
    }

    /** Only the owner may hand the group to another member. */
    public void modifyGroupOwner(String groupId, String identifier, TIMCallBack cb) {
        String user = TIMManager.getInstance().getLoginUser();
        int code = 0;
        String desc = null;
        synchronized (groups) {
            Group g = groups.get(groupId);
            if (user.isEmpty()) {
                code = TIMManager.ERR_NOT_LOGGED_IN;
                desc = "not logged in";
            } else if (g == null) {
                code = ERR_GROUP_NOT_FOUND;
                desc = "group not found";
            } else if (!user.equals(g.owner) || !g.members.contains(identifier)) {
                code = ERR_NOT_MEMBER;
                desc = "no permission or not a member";
            } else {
                g.owner = identifier;
            }
        }
        callBack(cb, code, desc);
    }

    /** The group's members (none when there is no such group). */
    List<String> members(String groupId) {
        synchronized (groups) {
            Group g = groups.get(groupId);
            return g == null ? new ArrayList<>() : new ArrayList<>(g.members);
        }
    }

    /**
     * The app's backend makes a class's group on the IM server (no user is logged in for this):
     * anyone may join it. Does nothing when the group exists.
     */
    public void importGroup(String groupId, String owner) {
        synchronized (groups) {
            if (!groups.containsKey(groupId)) {
                Group g = new Group();
                g.owner = owner;
                g.addOpt = TIMGroupAddOpt.TIM_GROUP_ADD_ANY;
                g.members.add(owner);
                groups.put(groupId, g);
            }
        }
    }

    /** The app's backend sets the group's members (the IM server's member calls): the owner and those given. */
    public void importMembers(String groupId, List<String> members) {
        synchronized (groups) {
            Group g = groups.get(groupId);
            if (g != null) {
                g.members.retainAll(java.util.Collections.singleton(g.owner));
                g.members.addAll(members);
            }
        }
    }

    private void callBack(TIMCallBack cb, int code, String desc) {
        TIMManager.getInstance().post(() -> {
            if (cb == null) return;
            if (code != 0) cb.onError(code, desc);
            else cb.onSuccess();
        });
    }
}
