/*
 * Covers topics end to end for user "2". The covered paths are the list opening a detail,
 * approve/oppose voting, comments with replies and deletion, a picture comment through the picker,
 * @-mentions that the mentioned user "1" then sees, and sharing. topic builds a detail activity
 * for an id. mention walks the friend picker and returns its result before sending, and dialog
 * looks up the open CommentDialog fragment's view. Steps that wait on server answers go through
 * await/waitFor, and lists are laid out before their rows are read.
 */
package com.example.tangs.ftkj;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.tangs.ftkj.ui.acitity.AtCommentActivity;
import com.example.tangs.ftkj.ui.acitity.AtFriendActivity;
import com.example.tangs.ftkj.ui.acitity.CourseDetailsActivity;
import com.example.tangs.ftkj.ui.acitity.TopicCommentActivity;
import com.example.tangs.ftkj.ui.acitity.TopicDetailActivity;
import com.example.tangs.ftkj.ui.acitity.TopicListActivity;
import com.example.tangs.ftkj.ui.frg.CourseCommentFragment;

import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import static com.example.tangs.ftkj.CourseTest.send;
import static com.example.tangs.ftkj.FindTest.await;
import static com.example.tangs.ftkj.FindTest.layOut;
import static com.example.tangs.ftkj.FindTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Topics: the list, a topic's detail, votes, comments and replies, share. */
public class TopicTest extends AppTestBase {

    @Override
    protected String[] seeds() {
        return new String[]{"seed.json", "seed-find.json", "seed-mine.json"};
    }


    /**
     * Builds TopicDetailActivity with the topic id as the "id" extra, run through create, start
     * and resume by setup().
     */
    static TopicDetailActivity topic(String id) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TopicDetailActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(TopicDetailActivity.class, open).setup().get();
    }

    @Test
    public void topicListOpensATopic() {
        signIn("2");
        TopicListActivity list = Robolectric.buildActivity(TopicListActivity.class).setup().get();
        RecyclerView topics = list.findViewById(R.id.recyclerview);
        await("the topics", () -> topics.getAdapter().getItemCount() == 2);
        layOut(topics);
        assertTrue(texts(topics).containsAll(Arrays.asList("你最喜欢的画家", "速写要不要先学素描", "200", "1")));
        // The second row (index 1) must open topic 5302.
        Intent next = FindTest.openIntent(list, topics.getChildAt(1));
        assertEquals(TopicDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5302", next.getStringExtra("id"));
    }

    @Test
    public void readAndVoteOnATopic() {
        signIn("2");
        TopicDetailActivity a = topic("5302");
        View root = a.findViewById(android.R.id.content);
        await("the topic", () -> texts(root).containsAll(Arrays.asList("速写要不要先学素描", "投出你的一票", "201", "先练线条")));
        await("the topic's picture", () -> bannerPicture(a.findViewById(R.id.banner)).getDrawable() != null);
        TextView approve = a.findViewById(R.id.tvApproveNum), oppose = a.findViewById(R.id.tvOpposeNum);
        assertEquals("0", approve.getText().toString());
        // Approving moves the count from 0 to 1.
        tap(a.findViewById(R.id.flApprove));
        await("the approval", () -> "1".equals(approve.getText().toString()));
        // Opposing then moves the vote: the oppose count becomes 1 and approve drops back to 0.
        tap(a.findViewById(R.id.flOppose));
        await("the changed vote", () -> "1".equals(oppose.getText().toString()) && "0".equals(approve.getText().toString()));
        // Tapping oppose a second time takes the vote back, returning the count to 0.
        tap(a.findViewById(R.id.flOppose));
        await("the vote taken back", () -> "0".equals(oppose.getText().toString()));
    }

    @Test
    public void commentAndReplyOnATopic() {
        signIn("2");
        TopicDetailActivity a = topic("5302");
        RecyclerView comments = a.findViewById(R.id.rv_comment);
        await("the comments", () -> comments.getAdapter().getItemCount() == 1);
        tap(a.findViewById(R.id.tv_bottom_content));
        send(a, "CommentDialog", "我先学了素描");
        await("the new comment", () -> comments.getAdapter().getItemCount() == 2);
        assertEquals("评论成功", lastToast());
        layOut(comments);
        // The new comment is listed first, pushing the seeded one to index 1, which the reply
        // below targets.
        assertTrue(texts(comments.getChildAt(0)).contains("我先学了素描"));
        tap(comments.getChildAt(1).findViewById(R.id.tv_comment));
        send(a, "CommentDialog", "有道理");
        // The lambda lays the list out on each poll, so the row view reflects the rebind after the
        // reply arrives.
        await("the reply", () -> {
            layOut(comments);
            return texts(comments.getChildAt(1)).contains("小林: 回复王老师: 有道理");
        });
        // The other user's comment at index 1 has its delete button hidden; the own comment at
        // index 0 has one.
        assertEquals(View.GONE, comments.getChildAt(1).findViewById(R.id.tv_delete_main).getVisibility());
        tap(comments.getChildAt(0).findViewById(R.id.tv_delete_main));
        await("the deletion", () -> "删除成功".equals(lastToast()) && comments.getAdapter().getItemCount() == 1);
    }

    @Test
    public void pictureCommentFromTheCommentScreen() throws Exception {
        signIn("2");
        // A 40×30 JPEG is written to the app's external pictures folder so that the picker has an
        // image to return.
        File pictures = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "sketch.jpg"))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        TopicDetailActivity a = topic("5301");
        RecyclerView comments = a.findViewById(R.id.rv_comment);
        await("the topic", () -> texts(a.findViewById(android.R.id.content)).contains("你最喜欢的画家"));
        Intent open = FindTest.openIntent(a, a.findViewById(R.id.ll_topic_bottom_pic));
        TopicCommentActivity c = Robolectric.buildActivity(TopicCommentActivity.class, open).setup().get();
        // Send stays disabled until both a picture and text are present.
        assertFalse(c.findViewById(R.id.tv_title_right).isEnabled());
        Intent pick = FindTest.openIntent(c, c.findViewById(R.id.ll_choose_media));
        Activity picker = Robolectric.buildActivity(PictureSelectorActivity.class, pick).setup().get();
        // Hands the picker's result code and intent back to the comment screen, as its activity
        // result.
        shadowOf(c).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ((TextView) c.findViewById(R.id.et_content)).setText("莫奈");
        assertTrue(c.findViewById(R.id.tv_title_right).isEnabled());
        tap(c.findViewById(R.id.tv_title_right));
        await("the comment sent", c::isFinishing);
        // The topic comment is stored under targetid "t5301"; the course comments below are found
        // under "c5001".
        Map<String, Object> sent = server.store.find("discuss", "targetid", "t5301");
        assertEquals("莫奈", sent.get("content"));
        // The picture upload must have filled the img field.
        assertFalse(String.valueOf(sent.get("img")).isEmpty());
        // Passing the comment screen's result back to the detail makes it list the new comment.
        shadowOf(a).receiveResult(open, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        await("the listed comment", () -> comments.getAdapter().getItemCount() == 1);
        layOut(comments);
        assertEquals(View.VISIBLE, comments.getChildAt(0).findViewById(R.id.iv_single).getVisibility());
    }

    @Test
    public void friendsMentionedInTopicCommentsAndCourseRepliesSeeTheMentions() {
        signIn("2");
        TopicDetailActivity a = topic("5302");
        RecyclerView topicComments = a.findViewById(R.id.rv_comment);
        await("the comments", () -> topicComments.getAdapter().getItemCount() == 1);
        tap(a.findViewById(R.id.tv_bottom_content));
        mention(a, dialog(a).findViewById(R.id.ll_topic_bottom_at), "王老师", "你怎么看");
        await("the comment", () -> topicComments.getAdapter().getItemCount() == 2);

        // The second half repeats the mention through a course's comment reply.
        CourseDetailsActivity course = CourseTest.details("5001");
        RecyclerView courseComments = CourseTest.page(course, CourseCommentFragment.class).findViewById(R.id.recyclerview);
        await("the course comments", () -> courseComments.getAdapter().getItemCount() == 1);
        ((ViewPager) course.findViewById(R.id.viewPager)).setCurrentItem(2);
        layOut(courseComments);
        tap(courseComments.getChildAt(0).findViewById(R.id.tv_comment));
        mention(course, dialog(course).findViewById(R.id.tv_at), "王老师", "谢谢");
        // Two discuss rows under c5001 means the reply was stored beside the seeded comment.
        await("the reply", () -> "评论成功".equals(lastToast()) && server.store.where("discuss", "targetid", "c5001").size() == 2);

        // Switches to user "1", who was mentioned in both comments.
        signIn("1");
        AtCommentActivity at = Robolectric.buildActivity(AtCommentActivity.class).setup().get();
        tap(at.findViewById(R.id.rl_right));
        // After rl_right is tapped, the second fragment (index 1) holds the mentions list; its
        // adapter stays null until the fragment has loaded.
        RecyclerView mentions = at.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recyclerView);
        await("the mentions", () -> mentions.getAdapter() != null && mentions.getAdapter().getItemCount() == 2);
        layOut(mentions);
        Set<String> opened = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            Intent next = FindTest.openIntent(at, mentions.getChildAt(i));
            // The results are collected into a set of short class name plus id, so the order of
            // the two rows does not matter.
            opened.add(next.getComponent().getShortClassName() + " " + next.getStringExtra("id"));
        }
        assertEquals(new HashSet<>(Arrays.asList(".ui.acitity.TopicDetailActivity 5302", ".ui.acitity.CourseDetailsActivity 5001")), opened);
    }

    /** Picks the friend through the open comment dialog's @ button and sends the text after the mention. */
    private static View dialog(Activity a) {
        // Idles 100 ms so the dialog fragment is attached before the lookup; it uses the framework
        // FragmentManager, and a missing fragment ends in a NullPointerException.
        idleFor(100);
        return a.getFragmentManager().findFragmentByTag("CommentDialog").getView();
    }

    /**
     * Opens the friend picker from the at view, waits for two friends, selects the named one and
     * confirms. PublishTest.finishFor then hands that screen's result back to a. The typed text is
     * appended after the inserted mention, and the message is sent.
     */
    private static void mention(Activity a, View at, String friend, String text) {
        Intent started = FindTest.openIntent(a, at);
        AtFriendActivity friends = Robolectric.buildActivity(AtFriendActivity.class, started).setup().get();
        RecyclerView list = friends.findViewById(R.id.rv_user);
        waitFor("the friends", () -> list.getAdapter().getItemCount() == 2);
        layOut(list);
        PublishTest.clickRow(list, friend);
        tap(friends.findViewById(R.id.tv_title_right));
        PublishTest.finishFor(a, started, friends);
        View dialog = dialog(a);
        EditText input = dialog.findViewById(R.id.et_content);
        // The picked friend must appear in the input as "@" plus the name before any text is
        // added.
        assertTrue(input.getText().toString().contains("@" + friend));
        input.append(text);
        tap(dialog.findViewById(R.id.tv_send));
    }

    @Test
    public void theCourseBarsAtButtonOpensTheCommentWithThePickedFriend() {
        signIn("2");
        CourseDetailsActivity course = CourseTest.details("5001");
        mention(course, course.findViewById(R.id.tv_at), "王老师", "好课");
        await("the comment", () -> "评论成功".equals(lastToast()));
        // The course comment must reach the store still carrying the @ mention in its content.
        assertTrue(server.store.where("discuss", "targetid", "c5001").stream().anyMatch(d -> String.valueOf(d.get("content")).contains("@王老师")));
    }

    @Test
    public void shareATopic() {
        signIn("2");
        TopicDetailActivity a = topic("5301");
        await("the topic", () -> texts(a.findViewById(android.R.id.content)).contains("你最喜欢的画家"));
        // iv_shielding opens the ShareDialog; its WeChat entry performs the share.
        tap(a.findViewById(R.id.iv_shielding));
        tap(a.getFragmentManager().findFragmentByTag("ShareDialog").getView().findViewById(R.id.ll_wechat));
        // Success is detected through a logged message rather than a toast.
        await("the share", () -> ShadowLog.getLogs().stream().anyMatch(l -> "分享成功".equals(l.msg)));
        // The share must also be reported to the server's Newtopic/Sharetopic call.
        assertTrue(server.log.contains("Newtopic/Sharetopic"));
    }
}
